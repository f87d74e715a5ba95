package com.solsatra.android.GAND.GloftCITY.S480x320;

// 구조물 클래스

public class StructureManager
{
	// 속성
	Structure[] s_structures		= new Structure[Game.k_MAX_STRUCTURES];				// 구조물 배열
	
	public Structure m_pSelectedObj;	// 선택한 구조물 오브젝트
	public boolean m_isPressedObj;		// 터치가 구조물에 발생했는지 여부
	
	public static boolean m_bSelectedObjCollide;	// n이동중인 구조물이 다른 구조물과 충돌하는지 여부
	
	public int m_nRetValX, m_nRetValY;	// 임시 xy좌표값 참조
	
	int m_nState;								// 구조물 상태 (보기/이동/건설/농사 등)
	
	int m_nDragedMinX, m_nDragedMaxX, m_nDragedMinY, m_nDragedMaxY;		// 화면 드래그된 시점의 좌표들
	
	int m_nTutorialCursorX, m_nTutorialCursorY;							// 튜토리얼 중 방향표시 커서의 위치
	
	int m_nFirstBuildIsoMapIndex;										// 새로 건설할 구조물 터치 시점의 누적된 터치 시작위치 (건설 시 필요)
	int m_nLastBuildIsoMapIndex;										// 새로 건설할 구조물 마지막 위치
	
	int m_nRoadPreX, m_nRoadPreY;
	
	
	boolean m_IsDraged;					// 화면 드래그된 상태인지 여부
	
	boolean m_isTutorialEnableCursor = false;							// 튜토리얼 커서 사용 여부
	
	// 건물이동 터치 처리
	public void processMoveBuilding( Structure pObj, int nTouchPointX, int nTouchPointY )
	{
		int tX = nTouchPointX;
		int tY = nTouchPointY;
		
		// 구조물 이동
		setRetValClickPointSize( tX, tY, pObj.m_nBuildingSize );
		pObj.m_x = m_nRetValX;
		pObj.m_y = m_nRetValY;
		
		// x,y 축 표시 이동
		setRectCursorXYSize( pObj.m_x, pObj.m_y, pObj.m_nBuildingSize );
		
		setMoveCollision( pObj );		
	}
	
	// 이동 시 충돌검사
	public void setMoveCollision( Structure pObj )
	{
		// Building ID 300 is the plain road, which uses the road-neighbour rules rather than the
		// footprint test.
		if( pObj.m_nBuildingID == 300 )	//단순 도로일때
		{
			setRoadDrawStateMove( pObj, true );
		}
		else
		{
			// 비어있는 타일인지 검사
			int nIsoMapindex = getIsoMapIndex( pObj.m_x , pObj.m_y );
			m_bSelectedObjCollide = collisionIos( nIsoMapindex , pObj.m_nBuildingSize );
		}
	}
		
	// 건설 터치 처리
	public void processBuildBuilding( Structure pObj, int nTouchPointX, int nTouchPointY )
	{
		// 튜토리얼 메시지 확인 대기 중 동작하지 않게함
		if( m_isTutorialEnableCursor && 10 == Game.s_mapactive_index )
		{
			return;
		}

		// 건물 이동
		setRetValClickPointSize( nTouchPointX , nTouchPointY , pObj.m_nBuildingSize );
		pObj.m_x = m_nRetValX;
		pObj.m_y = m_nRetValY;

		// x,y 축 표시 이동
		setRectCursorXYSize( pObj.m_x , pObj.m_y , pObj.m_nBuildingSize );
		
		setBuildCollision( pObj );
		
		// During the tutorial, placement is allowed only on the cursor tile; any other tile is
		// marked as a collision regardless of setBuildCollision.
		if( m_isTutorialEnableCursor && m_pSelectedObj != null )
		{
			if( m_nTutorialCursorX == m_pSelectedObj.m_x 
			&&  m_nTutorialCursorY == m_pSelectedObj.m_y )
			{
				m_bSelectedObjCollide = false;
				// Tutorial step 10 is not advanced while the pointer state is 3.
				if ( 3 != GLLib.s_pointerState )
				{
					Game.Tutorial_MapActive( 10 );
				}
			}
			else
			{
				m_bSelectedObjCollide = true;				
			}
		}
	}
	
	// 건설 시 충돌검사
	public void setBuildCollision( Structure pObj )
	{
		// 농사 시설건설 카테고리
		if( 5 == pObj.m_nBuildCategory)
		{
			checkFarmCategoryCollisionAndMoveObjXYToCenter( pObj );
		}
		else	// 기타 건설 카테고리
		{
			if( pObj.m_nBuildingID == 300 )	//단순 도로일때
			{
				setRoadDrawStateMove( pObj, true );
			}
			else
			{
				int nIsoMapindex = getIsoMapIndex( pObj.m_x, pObj.m_y );
				m_bSelectedObjCollide = collisionIos( nIsoMapindex, pObj.m_nBuildingSize );
			}
		}
	}
	
	public void draggedScreen( int x, int y )
	{
		if ( x < m_nDragedMinX )
			m_nDragedMinX = x;
		if ( x > m_nDragedMaxX )
			m_nDragedMaxX = x;
		if ( y < m_nDragedMinY )
			m_nDragedMinY = y;
		if ( y > m_nDragedMaxY )
			m_nDragedMaxY = y;
		
		// A drag begins only once the touch has spread 15 pixels or more on either axis since the
		// min/max values were last reset; smaller movement still counts as a tap.
		if ( ( m_nDragedMaxX - m_nDragedMinX ) >= 15 )
			m_IsDraged = true;
		
		if ( ( m_nDragedMaxY - m_nDragedMinY ) >= 15 )
			m_IsDraged = true;

		// 카메라 좌표
		int tCamX = Game.s_cameraX;
		int tCamY = Game.s_cameraY;
		
		// When zoomed out, touch and camera values are doubled so that absolute coordinates match
		// the full-size map.
		if( Game.s_isZoomOut )
		{
			x *= 2;
			y *= 2;
			tCamX *= 2;
			tCamY *= 2;
		}

		// 터치한 위치 재계산
		setTouchedIsoXY( x, y );

		// 절대좌표
		int nTouchPointX = x + tCamX;
		int nTouchPointY = y + tCamY;

		switch( m_nState )
		{  
			case 0:   // 기본 상태
			{
				// 화면 이동 좌표 저장
				pushPreTouchPoint( x, y );
				
				// 카메라 이동
				Game.MoveCamera( GLLib.s_prevPointerX - GLLib.s_pointerX, GLLib.s_prevPointerY - GLLib.s_pointerY );
				break;
			}
			
			case 1:	// 건물 이동 상태 
			{
				// 선택 오브젝트 터치 처리
				if( m_isPressedObj ) {
					if ( checkMovedTouchPoint() ) {
						// 건물 이동 처리
						processMoveBuilding( (Structure) m_pSelectedObj, nTouchPointX, nTouchPointY );
						
						// 주변 장식물 보너스 여부 반영
						checkAroundDecorBonusMove( (Structure) m_pSelectedObj );						
					}
				}
				else
				{
					// 화면 이동 좌표 저장
					pushPreTouchPoint( x, y );
					
					// 카메라 이동
					Game.MoveCamera( GLLib.s_prevPointerX - GLLib.s_pointerX, GLLib.s_prevPointerY - GLLib.s_pointerY );
				}
				break;
			}
			
			case 2:	// 새로운 건물 건설 상태
			{
				// 선택 오브젝트 터치 처리
				if( m_isPressedObj ) 
				{
					if ( checkMovedTouchPoint() ) 
					{
						// The stored build indices are reset on every move, so a build that
						// follows a drag starts without a recorded position.
						m_nFirstBuildIsoMapIndex = -1;
						m_nLastBuildIsoMapIndex = -1;
						
						// 건물 건설 처리
						processBuildBuilding( (Structure) m_pSelectedObj, nTouchPointX, nTouchPointY );
						
						// 주변 장식물 보너스 여부 반영
						checkAroundDecorBonusMove( (Structure) m_pSelectedObj );
					}
				}
				else 
				{
					// 화면 이동 좌표 저장
					pushPreTouchPoint( x, y );
					
					// 카메라 이동
					Game.MoveCamera( GLLib.s_prevPointerX - GLLib.s_pointerX, GLLib.s_prevPointerY - GLLib.s_pointerY );
				}
				break;
			}
				
			case 3:	// 새로운 장식물 건설 상태
			{
				// 화면 이동 좌표 저장
				pushPreTouchPoint( x, y );
				
				// 카메라 이동
				Game.MoveCamera( GLLib.s_prevPointerX - GLLib.s_pointerX, GLLib.s_prevPointerY - GLLib.s_pointerY );
				break;
			}
			
			case 4:	// 건설중인 도로 건설 상태
			{
				// 화면 이동 좌표 저장
				pushPreTouchPoint( x, y );
								
				// 카메라 이동
				Game.MoveCamera( GLLib.s_prevPointerX - GLLib.s_pointerX, GLLib.s_prevPointerY - GLLib.s_pointerY );
				break;
			}
			
			case 5:	// 새로운 농사시설 건설 상태
			{
				// 선택 오브젝트 터치 처리
				if( m_isPressedObj ) 
				{
					if ( checkMovedTouchPoint() ) 
					{
						// 건물 건설 처리
						processBuildBuilding( (Structure) m_pSelectedObj, nTouchPointX, nTouchPointY );
						
						// 주변 장식물 보너스 여부 반영
						checkAroundDecorBonusMove( (Structure) m_pSelectedObj );						
					}
				}
				else 
				{
					// 화면 이동 좌표 저장
					pushPreTouchPoint( x, y );
					
					// 카메라 이동
					Game.MoveCamera( GLLib.s_prevPointerX - GLLib.s_pointerX, GLLib.s_prevPointerY - GLLib.s_pointerY );
				}
				break;				
			}
		}
	}
	
	// 건물 내부 메뉴 위치 갱신
	void updateBuildingInnerMenu( Structure obj )
	{
		int x = obj.m_x;
		int y = obj.m_y;
		// One size unit covers 72 by 36 pixels. For example, size 2 gives a 144 by 72 box, whose
		// centre is at offset 72, 36 before the zoom halving.
		int objWidth = obj.m_nBuildingSize * 72;
		int objHeight = obj.m_nBuildingSize * 36;
		
		// 축소 화면이면 절반 크기
		if( Game.s_isZoomOut )
		{
			x /= 2;
			y /= 2;
			objWidth /= 2;
			objHeight /= 2;
		}
		
		// 구조물 중심의 화면 좌표
		Game.Update_Building_Inner_Menu( x - Game.s_cameraX + objWidth / 2, y - Game.s_cameraY + objHeight / 2 );
	}
	
	// 도로 드레이 상태 갱신
	public void refreshRoadDrawState()
	{
		// 1. 도로면 도로타일 재갱신
		for(int i = 0; i < Game.k_MAX_STRUCTURES; i++)
		{
			// 도로
			if(s_structures[i] != null && s_structures[i].m_nBuildingID == 300)
			{
				setRoadDrawStateAlone( s_structures[i] );
			}
		}
	}	
	
	/**
	 * Returns true when the road overlaps a building, or when placing it would close a block of
	 * road tiles from the neighbour pattern gathered in nearRoadObj. Slots follow the layout
	 * filled by setNearRoadObj: pairs 0/1 up, 2/3 down, 4/5 left, 6/7 right, 8 to 11 diagonals, 12
	 * to 19 two steps further out.
	 */
	public boolean isCollisionRoad( Structure obj, Structure[] nearRoadObj, int nIsoMapIndex )
	{
		//이동할 위치에 건물이 겹치면 
		if( collisionIos2( obj.m_x, obj.m_y , obj.m_nBuildingSize ) ) return true;
		// With no neighbour array only the overlap test applies.
		if( nearRoadObj == null ) return false;
		
		boolean isHaveRoadUp = false, isHaveRoadDown = false, isHaveRoadLeft = false, isHaveRoadRight = false;

		if( nearRoadObj[0] != null && nearRoadObj[1] != null ) isHaveRoadUp = true;//위
		if( nearRoadObj[2] != null && nearRoadObj[3] != null ) isHaveRoadDown = true;//아래
		if( nearRoadObj[4] != null && nearRoadObj[5] != null ) isHaveRoadLeft = true;//왼
		if( nearRoadObj[6] != null && nearRoadObj[7] != null ) isHaveRoadRight = true;//오
		
		//x축이나 z축으로 도로가 하나씩 연결될 때
		if( isHaveRoadUp && isHaveRoadLeft && nearRoadObj[8] != null )	//왼쪽 위
		{
			return true;
		}
		if( isHaveRoadUp && isHaveRoadRight && nearRoadObj[11] != null )	//오른쪽 위
		{
			return true;
		}
		if( isHaveRoadDown && isHaveRoadLeft && nearRoadObj[10] != null )	//왼쪽 아래
		{
			return true;
		}
		if( isHaveRoadDown && isHaveRoadRight && nearRoadObj[9] != null )	//오른쪽 아래
		{
			return true;
		}

		//도로 2개가 만났을 때
		if( isHaveRoadUp && nearRoadObj[4] != null && nearRoadObj[8] != null && nearRoadObj[12] != null )	//위 & 왼 & 왼 위
		{
			return true;
		}
		if( isHaveRoadUp && nearRoadObj[6] != null && nearRoadObj[11] != null && nearRoadObj[18] != null )	//위 & 오 & 오 위
		{
			return true;
		}
		if( isHaveRoadDown && nearRoadObj[5] != null && nearRoadObj[10] != null && nearRoadObj[16] != null )	//아래 & 왼 & 왼 아래
		{
			return true;
		}
		if( isHaveRoadDown && nearRoadObj[7] != null && nearRoadObj[9] != null && nearRoadObj[14] != null )	//아래 & 오 & 오 아래
		{
			return true;
		}
		if( isHaveRoadLeft && nearRoadObj[0] != null && nearRoadObj[8] != null && nearRoadObj[13] != null )	//위 & 왼 & 왼 위2
		{
			return true;
		}
		if( isHaveRoadLeft && nearRoadObj[2] != null && nearRoadObj[10] != null && nearRoadObj[17] != null )	//아래 & 왼 & 왼 아래2
		{
			return true;
		}
		if( isHaveRoadRight && nearRoadObj[1] != null && nearRoadObj[11] != null && nearRoadObj[19] != null )	//위 & 오 & 오 위2
		{
			return true;
		}
		if( isHaveRoadRight && nearRoadObj[3] != null && nearRoadObj[9] != null && nearRoadObj[15] != null )	//아래 & 오 & 오 아래2
		{
			return true;
		}
	
		return false;
	}
	
	// 주변 도로객체에 단독 갱신
	public void setRoadDrawStateAlone( Structure pSelectedObj )
	{
		// 1. 도로면 도로타일 재갱신
			
		// 선택 아이소 인덱스
		int nIsoMapIndex = getIsoMapIndex( pSelectedObj.m_x , pSelectedObj.m_y );

		// 맵 밖이면 무시
		if ( nIsoMapIndex < 0 ) return;
		
		// The slot order must match setNearRoadObj and setCurrentRoadDrawState, which read the
		// same indices.
		Structure nearRoadObj[] = new Structure[20];
		
		nearRoadObj[0] = getRoadStructure( getNearIdx( nIsoMapIndex , 4 ) , 0 );
		nearRoadObj[1] = getRoadStructure( getNearIdx( getNearIdx( nIsoMapIndex , 14 ) , 0 ) , 1 );

		nearRoadObj[2] = getRoadStructure( getNearIdx( nIsoMapIndex , 1 ) , 2 );
		nearRoadObj[3] = getRoadStructure( getNearIdx( nIsoMapIndex , 15 ) , 3 );

		nearRoadObj[4] = getRoadStructure( getNearIdx( nIsoMapIndex , 12 ) , 4 );
		nearRoadObj[5] = getRoadStructure( getNearIdx( nIsoMapIndex , 2 ) , 5 );

		nearRoadObj[6] = getRoadStructure( getNearIdx( getNearIdx( nIsoMapIndex , 3 ) , 14 ) , 6 );
		nearRoadObj[7] = getRoadStructure( getNearIdx( nIsoMapIndex , 7 ) , 7 );

		nearRoadObj[8] = getRoadStructure( getNearIdx( getNearIdx( nIsoMapIndex , 0 ) , 12 ) , 8 );
		nearRoadObj[9] = getRoadStructure( getNearIdx( getNearIdx( nIsoMapIndex , 3 ) , 15 ) , 9 );

		nearRoadObj[10] = getRoadStructure( getNearIdx( nIsoMapIndex , 13 ) , 10 );
		nearRoadObj[11] = getRoadStructure( getNearIdx( getNearIdx( nIsoMapIndex , 14 ) , 14 ) , 11 );

		//x축 나아가는 길이 3개 만났을 경우
		nearRoadObj[12] = getRoadStructure( getNearIdx( getNearIdx( getNearIdx(nIsoMapIndex , 0) , 12) , 0 ) , 12 );
		nearRoadObj[13] = getRoadStructure( getNearIdx( getNearIdx( getNearIdx(nIsoMapIndex , 0) , 12) , 2 ) , 13 );

		nearRoadObj[14] = getRoadStructure( getNearIdx( getNearIdx( getNearIdx(nIsoMapIndex , 3) , 15) , 1 ) , 14 );
		nearRoadObj[15] = getRoadStructure( getNearIdx( getNearIdx( getNearIdx(nIsoMapIndex , 3) , 15) , 3 ) , 15 );

		nearRoadObj[16] = getRoadStructure( getNearIdx( getNearIdx( nIsoMapIndex , 13) , 1 ) , 16 );
		nearRoadObj[17] = getRoadStructure( getNearIdx( getNearIdx( nIsoMapIndex , 13) , 2 ) , 17 );

		nearRoadObj[18] = getRoadStructure( getNearIdx( getNearIdx( getNearIdx(nIsoMapIndex , 14) , 14) , 0 ) , 18 );
		nearRoadObj[19] = getRoadStructure( getNearIdx( getNearIdx( getNearIdx(nIsoMapIndex , 14) , 14) , 3 ) , 19 );
		
		// 현재 도로 그리눈 상태 값
		int __curRoadState = setCurrentRoadDrawState( nearRoadObj);
		pSelectedObj.m_nRoadDrawState = __curRoadState;
	}
	
	// 주변 도로객채 상태 백업
	Structure m_pChangedFrameOjb[] = new Structure[20];
	/**
	 * Fills the shared m_pChangedFrameOjb array, which later restoreChangedRoad calls rely on, and
	 * returns the map index, which may be negative off the map.
	 */
	int setNearRoadObj( Structure pSelectedObj )
	{
		// 1.도로면 도로타일 재갱신

		int nIsoMapIndex = getIsoMapIndex( pSelectedObj.m_x , pSelectedObj.m_y );
		
		m_pChangedFrameOjb[0] = getRoadStructure( getNearIdx( nIsoMapIndex , 4 ) , 0 );
		m_pChangedFrameOjb[1] = getRoadStructure( getNearIdx( getNearIdx( nIsoMapIndex , 14 ) , 0 ) , 1 );
		
		m_pChangedFrameOjb[2] = getRoadStructure( getNearIdx( nIsoMapIndex , 1 ) , 2 );
		m_pChangedFrameOjb[3] = getRoadStructure( getNearIdx( nIsoMapIndex , 15 ) , 3 );
				
		m_pChangedFrameOjb[4] = getRoadStructure( getNearIdx( nIsoMapIndex , 12 ) , 4 );
		m_pChangedFrameOjb[5] = getRoadStructure( getNearIdx( nIsoMapIndex , 2 ) , 5 );
		
		m_pChangedFrameOjb[6] = getRoadStructure( getNearIdx( getNearIdx( nIsoMapIndex , 3 ) , 14 ) , 6 );
		m_pChangedFrameOjb[7] = getRoadStructure( getNearIdx( nIsoMapIndex , 7 ) , 7 );
		
		m_pChangedFrameOjb[8] = getRoadStructure( getNearIdx( getNearIdx( nIsoMapIndex , 0 ) , 12 ) , 8 );
		m_pChangedFrameOjb[9] = getRoadStructure( getNearIdx( getNearIdx( nIsoMapIndex , 3 ) , 15 ) , 9 );
		
		m_pChangedFrameOjb[10] = getRoadStructure( getNearIdx( nIsoMapIndex , 13 ) , 10 );
		m_pChangedFrameOjb[11] = getRoadStructure( getNearIdx( getNearIdx( nIsoMapIndex , 14 ) , 14 ) , 11 );
		
		//x축 나아가는 길이 3개 만났을 경우
		m_pChangedFrameOjb[12] = getRoadStructure( getNearIdx( getNearIdx( getNearIdx(nIsoMapIndex , 0) , 12) , 0 ) , 12 );
		m_pChangedFrameOjb[13] = getRoadStructure( getNearIdx( getNearIdx( getNearIdx(nIsoMapIndex , 0) , 12) , 2 ) , 13 );
		
		m_pChangedFrameOjb[14] = getRoadStructure( getNearIdx( getNearIdx( getNearIdx(nIsoMapIndex , 3) , 15) , 1 ) , 14 );
		m_pChangedFrameOjb[15] = getRoadStructure( getNearIdx( getNearIdx( getNearIdx(nIsoMapIndex , 3) , 15) , 3 ) , 15 );
		
		m_pChangedFrameOjb[16] = getRoadStructure( getNearIdx( getNearIdx( nIsoMapIndex , 13) , 1 ) , 16 );
		m_pChangedFrameOjb[17] = getRoadStructure( getNearIdx( getNearIdx( nIsoMapIndex , 13) , 2 ) , 17 );
		
		m_pChangedFrameOjb[18] = getRoadStructure( getNearIdx( getNearIdx( getNearIdx(nIsoMapIndex , 14) , 14) , 0 ) , 18 );
		m_pChangedFrameOjb[19] = getRoadStructure( getNearIdx( getNearIdx( getNearIdx(nIsoMapIndex , 14) , 14) , 3 ) , 19 );
				
		return nIsoMapIndex;
	}
	
	// 인접 도로객체들 이전 상태로 복구
	public void restoreChangedRoad()
	{
		// Only slots 0 to 11 are recomputed; slots 12 to 19 are used only by isCollisionRoad and
		// are not redrawn.
		for( int i = 0; i < 12; i++ )		
		{		
			// 인접 도로의 그리기 상태 재계산
			if( m_pChangedFrameOjb[i] != null )
			{				
				setRoadDrawStateAlone( m_pChangedFrameOjb[i] );
				m_pChangedFrameOjb[i].AddCleanBuff();
			}
		}
	}

	// 현재 도로 그려진 상황 설정
	boolean m_isHaveRoad[] = new boolean[4];
	/**
	 * Builds a bit mask from the neighbour slots. The upper bits give the overall shape: straight,
	 * corner, T, crossing, or dead end. The lower bits mark each neighbour that is present. For
	 * example, only slots 0 and 1 present gives 0x80000000 | 0x10000 | 0x1 | 0x2.
	 */
	int setCurrentRoadDrawState( Structure pStructure[] )
	{
		int roadDrawState = 0;

		// 도로올때
		for( int i = 0 ; i < 4 ; i ++ )
			m_isHaveRoad[i] = false;	

		// uh,dh
		if( ( pStructure[0] != null ) && ( pStructure[1] != null ) )
		{
			m_isHaveRoad[0] = true;	
		}
		else if( pStructure[0] == null && pStructure[1] == null )	// 비어있음 0
		{
			;
		}
		else	// 한쪽만 있음
		{
			// A side with exactly one of its two slots filled sets the half-connection bit for
			// that side instead of m_isHaveRoad.
			roadDrawState |= 0x40000;
		}
			
		if( ( pStructure[2] != null ) && ( pStructure[3] != null ) )
		{
			m_isHaveRoad[1] = true;	
		}
		else if( pStructure[2] != null || pStructure[3] != null )	// 한쪽만 있음
		{
			roadDrawState |= 0x80000;
		}
			
		// vh,vh
		if( ( pStructure[4] != null ) && ( pStructure[5] != null ) )
		{
			m_isHaveRoad[2] = true;
		}
		else if( pStructure[4] != null || pStructure[5] != null )
		{
			roadDrawState |= 0x100000;
		}

		if( ( pStructure[6] != null ) && ( pStructure[7] != null ) )
		{
			m_isHaveRoad[3] = true;
		}
		else if( pStructure[6] != null || pStructure[7] != null )
		{
			roadDrawState |= 0x200000;
		}
		
		// 가로 방향만 연결
		if( ( m_isHaveRoad[0] && m_isHaveRoad[1] ) && !m_isHaveRoad[2] && !m_isHaveRoad[3] )
		{
			roadDrawState |= 0x10000;
		}
		// 세로 방향만 연결
		else if( !m_isHaveRoad[0] && !m_isHaveRoad[1] && m_isHaveRoad[2] && m_isHaveRoad[3] )
		{
			roadDrawState |= 0x20000;
		}
		// 꺾인 도로
		else if( m_isHaveRoad[0] && !m_isHaveRoad[1] && m_isHaveRoad[2] && !m_isHaveRoad[3] )
		{
			roadDrawState |= 0x400000;
		}
		else if( m_isHaveRoad[0] && !m_isHaveRoad[1] && !m_isHaveRoad[2] && m_isHaveRoad[3] )
		{
			roadDrawState |= 0x2000000;
		}
		else if( !m_isHaveRoad[0] && m_isHaveRoad[1] && m_isHaveRoad[2] && !m_isHaveRoad[3] )
		{
			roadDrawState |= 0x1000000;
		}
		else if( !m_isHaveRoad[0] && m_isHaveRoad[1] && !m_isHaveRoad[2] && m_isHaveRoad[3] )
		{
			roadDrawState |= 0x800000;
		}
		// 사거리
		else if( m_isHaveRoad[0] && m_isHaveRoad[1] && m_isHaveRoad[2] && m_isHaveRoad[3] )
		{
			roadDrawState |= 0x4000000 | 0x40000 | 0x80000 | 0x100000 | 0x200000;
		}
		// T자
		else if( m_isHaveRoad[0] && !m_isHaveRoad[1] && m_isHaveRoad[2] && m_isHaveRoad[3] )
		{
			roadDrawState |= 0x40000 | 0x20000 | 0x8000000;
		}
		else if( !m_isHaveRoad[0] && m_isHaveRoad[1] && m_isHaveRoad[2] && m_isHaveRoad[3] )
		{
			roadDrawState |= 0x80000 | 0x20000 | 0x10000000;
		}
		else if( m_isHaveRoad[0] && m_isHaveRoad[1] && !m_isHaveRoad[2] && m_isHaveRoad[3] )
		{
			roadDrawState |= 0x200000 | 0x10000 | 0x40000000;
		}
		else if( m_isHaveRoad[0] && m_isHaveRoad[1] && m_isHaveRoad[2] && !m_isHaveRoad[3] )
		{
			roadDrawState |= 0x100000 | 0x10000 | 0x20000000;
		}
		// 한쪽만 연결
		else if( ( m_isHaveRoad[0] && !m_isHaveRoad[1] ) && !m_isHaveRoad[2] && !m_isHaveRoad[3] )
		{
			// 0x80000000 is the sign bit, so a dead-end state is a negative int.
			roadDrawState |= 0x80000000;
			roadDrawState |= 0x10000;
		}
		else if( ( !m_isHaveRoad[0] && m_isHaveRoad[1] ) && !m_isHaveRoad[2] && !m_isHaveRoad[3] )
		{
			roadDrawState |= 0x80000000;
			roadDrawState |= 0x10000;
		}
		else if( ( !m_isHaveRoad[0] && !m_isHaveRoad[1] ) && m_isHaveRoad[2] && !m_isHaveRoad[3] )
		{
			roadDrawState |= 0x80000000;
			roadDrawState |= 0x20000;
		}
		else if( ( !m_isHaveRoad[0] && !m_isHaveRoad[1] ) && !m_isHaveRoad[2] && m_isHaveRoad[3] )
		{
			roadDrawState |= 0x80000000;
			roadDrawState |= 0x20000;
		}

		// 바모양 도로(상하)
		if( pStructure[4] != null )		roadDrawState |= 16;
		if( pStructure[5] != null )		roadDrawState |= 32;
		if( pStructure[6] != null )		roadDrawState |= 64;
		if( pStructure[7] != null )		roadDrawState |= 128;
			
		// 2. 코너쪽
		if( pStructure[0] != null ) roadDrawState |= 0x1;
		if( pStructure[1] != null ) roadDrawState |= 0x2;
		if( pStructure[2] != null ) roadDrawState |= 0x4;
		if( pStructure[3] != null ) roadDrawState |= 0x8;
			
		// 아래 블락 // 도로 중심(십자 모양)
		if( pStructure[8] != null ) roadDrawState |= 0x100;
		if( pStructure[9] != null ) roadDrawState |= 0x200;
		if( pStructure[10] != null ) roadDrawState |= 0x400;
		if( pStructure[11] != null ) roadDrawState |= 0x800;

		return roadDrawState;
	}

	public void setRoadDrawStateMove( Structure pSelectedObj , boolean isCollisionCheck )
	{
		// A value of -1 means the moving road has no tile recorded yet; otherwise its old
		// footprint is cleared first so it does not count as its own neighbour.
		if( m_nRoadPreX != -1 )
		{
			removeIsoTileMapValSize( m_nRoadPreX, m_nRoadPreY, pSelectedObj.m_nBuildingSize );
		}
		
		// 주변 객체들 복구
		restoreChangedRoad();
		
		if( isCollisionCheck )
		{
			// 주변 도로 객체 수집
			int nIsoMapIndex = setNearRoadObj( pSelectedObj );
				
			if( isCollisionCheck ) 
			{
				// 충돌 여부
				m_bSelectedObjCollide = isCollisionRoad( m_pSelectedObj, m_pChangedFrameOjb, nIsoMapIndex );
			}
				
			// On collision only the draw state is zeroed; the previous map tile was already
			// removed above and nothing is written for the new position, so m_nRoadPreX/Y keep the
			// old value.
			if( m_bSelectedObjCollide )
			{
				// 지금 이동하는 도루 RoadDrawState 임시 변경 // 맵에서 인덱스는 살아있어야함.
				pSelectedObj.m_nRoadDrawState = 0;
			}
			else
			{
				//// 이하 충돌이 없을 경우 //////////
				// 이동하는 도로 위치를 맵에 기록
				m_nRoadPreX = pSelectedObj.m_x;
				m_nRoadPreY = pSelectedObj.m_y;
				
				// The road is written into the map before its neighbours are recomputed, so each
				// neighbour now sees it as a connected road.
				setIsoTileMapValSize( pSelectedObj.m_x, pSelectedObj.m_y, 1, pSelectedObj.m_nObjArrayIndex, pSelectedObj.m_nBuildingSize);
				
				// 2. 도로면 도로타일 재갱신
				restoreChangedRoad();
				
				// 현재 도로 그리눈 상태 값
				int __curRoadState = setCurrentRoadDrawState( m_pChangedFrameOjb );
				
				// All 20 slots are flagged here, while restoreChangedRoad only recomputes and
				// flags slots 0 to 11.
				for( int i = 0 ; i < 20 ; i ++ )
					if( m_pChangedFrameOjb[i] != null )	
					{
						m_pChangedFrameOjb[i].AddCleanBuff();
					}
				
				pSelectedObj.m_nRoadDrawState = __curRoadState;			
				//// 이상 충돌이 없을 경우 //////////				
			}
		}
	}
}
