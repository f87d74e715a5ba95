/*
 * Supplies random numbers by replacing java.util.Random's generator with one driven by a built-in
 * 160-bit hash. Seed material is hashed into m_seed: first the clock at construction, then any
 * non-zero setSeed value. Each output request hashes a counter, the previous state and the seed
 * into a new 20-byte m_state. Every tenth state also rehashes the seed. nextInt and next build on
 * nextBytes, so Random's other methods draw from this stream too. The hash keeps one running
 * context in fields, so Generator methods lock the instance and every Digest_DoFinal ends with a
 * reset.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

import com.solsatra.android.wrapper.Utils;

import java.io.InputStream;
import java.util.Random;

public class SecureRandom extends Random
{
	public SecureRandom() 
	{
		// The digest buffers m_xBuf and m_x come from field initializers, which run only after
		// super returns, so Digest_Reset must follow this call.
		super(0);
		// Prepare algorithm
		Digest_Reset();
	
		// Prepare seed and state
		m_seed = new byte[Digest_GetDigestSize()];
		m_seedCounter = 1;

		m_state = new byte[Digest_GetDigestSize()];
		m_stateCounter = 1;
		
		setSeed(System.currentTimeMillis());
	}
	
	@Override
	public void nextBytes(byte[] bytes) 
	{
		Generator_NextBytes(bytes);
	}

	// a zero seed (as passed by the Random constructor) is ignored
	@Override
	public void setSeed(long rSeed)
	{
		if (rSeed != 0)
		{
			Generator_AddSeedMaterial(rSeed);
		}
	}

	@Override
	public int nextInt()
	{
		byte[] intBytes = new byte[4];
		nextBytes(intBytes);

		int result = 0;
		for (int i = 0; i < 4; i++)
		{
			// Bytes combine big-endian: 0x01,0x02,0x03,0x04 give 0x01020304, and the mask keeps
			// negative bytes from sign-extending.
			result = (result << 8) + (intBytes[i] & 0xff);
		}

		return result;
	}	
	
	@Override
	protected int next(int bits)
	{
		// Keeps the top bits of a fresh 32-bit value; for bits = 8 the shift is 24, leaving
		// 0..255.
		return nextInt() >>> (32 - bits);
	}

	//####################################################
	// Generator
	//####################################################

	public void Generator_AddSeedMaterial(long rSeed) 
	{	   
		synchronized (this) 
		{
			// The new seed is the hash of rSeed's 8 bytes followed by the current m_seed, 28 bytes
			// in all, written back into m_seed.
			Digest_AddCounter(rSeed);

			Digest_Update(m_seed, 0, m_seed.length);
			Digest_DoFinal(m_seed, 0);
		}
	}

	public void Generator_NextBytes(byte[] bytes) 
	{
		Generator_NextBytes(bytes, 0, bytes.length);
	}

	public void Generator_NextBytes(byte[] bytes, int start, int len)
	{
		synchronized (this) 
		{
			int stateOff = 0;

			// Every call starts from a new state, so bytes returned by one call are not handed out
			// again. Each state yields 20 bytes, so a 45-byte request draws three states, at
			// offsets 0, 20 and 40.
			Generator_GenerateState();

			int end = start + len;

			for (int i = start; i != end; i++) 
			{
				if (stateOff == m_state.length) 
				{
					Generator_GenerateState();
					stateOff = 0;
				}

				bytes[i] = m_state[stateOff++];
			}
		}
	}

	private void Generator_CycleSeed() 
	{
		Digest_Update(m_seed, 0, m_seed.length);
		Digest_AddCounter(m_seedCounter++);
		Digest_DoFinal(m_seed, 0);
	}

	private void Generator_GenerateState() 
	{
		// The hash input is 8 counter bytes, 20 state bytes and 20 seed bytes: 48 bytes, or 12
		// words.
		Digest_AddCounter(m_stateCounter++);
		Digest_Update(m_state, 0, m_state.length);
		Digest_Update(m_seed, 0, m_seed.length);
		Digest_DoFinal(m_state, 0);
		// The check runs after the increment, so the seed is rehashed as the counter reaches 10,
		// 20, 30 and so on.
		if ((m_stateCounter % CYCLE_COUNT) == 0) 
		{
			Generator_CycleSeed();
		}
	}

	private void Digest_AddCounter(long seed)
	{
		// The low byte goes first, so 1 feeds 01 followed by seven zero bytes.
		for (int i = 0; i != 8; i++)
		{
			Digest_Update((byte) seed);
			seed >>>= 8;
		}
	}

	public int Digest_GetDigestSize()
	{
		return DIGEST_LENGTH;
	}

	private void Digest_ProcessWord(byte[] in, int inOff) 
	{
		// The first byte needs no mask, since shifting by 24 drops its sign-extension bits.
		int n = in[inOff] << 24;
		n |= (in[++inOff] & 0xff) << 16;
		n |= (in[++inOff] & 0xff) << 8;
		n |= (in[++inOff] & 0xff);

		m_x[m_xOff] = n;

		if (++m_xOff == 16) 
		{
			Digest_ProcessBlock();
		}
	}

	private void Digest_ProcessLength(long bitLength) 
	{
		// Words 14 and 15 hold the 64-bit length. If padding has already reached word 15, that
		// block is processed first and the length goes into the next, zeroed block.
		if (m_xOff > 14) 
		{
			Digest_ProcessBlock();
		}
		m_x[14] = (int) (bitLength >>> 32);
		m_x[15] = (int) ((bitLength << 32) >>> 32);
	}

	public int Digest_DoFinal(byte[] out, int outOff) 
	{
		Digest_Finish();

		GLLib.IntToBigEndian(m_H1, out, outOff);
		GLLib.IntToBigEndian(m_H2, out, outOff + 4);
		GLLib.IntToBigEndian(m_H3, out, outOff + 8);
		GLLib.IntToBigEndian(m_H4, out, outOff + 12);
		GLLib.IntToBigEndian(m_H5, out, outOff + 16);

		// The generator relies on each DoFinal leaving the initial chaining values for the next
		// hash.
		Digest_Reset();
		return DIGEST_LENGTH;
	}

	// finish the hash function by doing necessary padding.
	public void Digest_Finish() 
	{
		// The length is taken before padding, because Digest_Update also counts padding bytes. For
		// the 48-byte state input this gives 384 bits, and 0x80 plus three zeros fill word 12, so
		// m_xOff is 13 and the length fits in the same block.
		long bitLength = (m_byteCount << 3);
		Digest_Update((byte) 128);

		while (m_xBufOff != 0)
		{	
			Digest_Update((byte) 0);
		}
		
		Digest_ProcessLength(bitLength);
		Digest_ProcessBlock();
		}

		// reset the chaining variables
		public void Digest_Reset() 
		{
			m_byteCount = 0;
			m_xBufOff = 0;
			for (int i = 0; i < m_xBuf.length; i++)
			{
				m_xBuf[i] = 0;
			}

			m_H1 = 0x67452301;
			m_H2 = 0xefcdab89;
			m_H3 = 0x98badcfe;
			m_H4 = 0x10325476;
			m_H5 = 0xc3d2e1f0;

			m_xOff = 0;
			for (int i = 0; i != m_x.length; i++)
			{
				m_x[i] = 0;
			}
		}

		private int Digest_F(int u, int v, int w)
		{
			return ((u & v) | ((~u) & w));
		}

		private int Digest_H(int u, int v, int w)
		{
			return (u ^ v ^ w);
		}

		private int Digest_G(int u, int v, int w)
		{
			return ((u & v) | (u & w) | (v & w));
		}

		protected void Digest_ProcessBlock()
		{
			int i;
			int[] w = m_x;

			//
			// expand 16 word block into 80 word blocks.
			//
			for (i = 16; i < 80; i++) 
			{
				int t = w[i - 3] ^ w[i - 8] ^ w[i - 14] ^ w[i - 16];
				m_x[i] = t << 1 | t >>> 31;
			}

			//
			// set up working variables.
			//
			int A = m_H1;
			int B = m_H2;
			int C = m_H3;
			int D = m_H4;
			int E = m_H5;

			//
			// round 1
			//
			int idx = 0;

			// Four passes of five steps give 20 steps per round. Rotating which variable is
			// updated replaces shuffling A..E, and after five steps the roles are back in place.
			for (int j = 0; j < 4; j++)
			{
				E += (A << 5 | A >>> 27) + Digest_F(B, C, D) + w[idx++]
						+ Y1;
				B = B << 30 | B >>> 2;
				D += (E << 5 | E >>> 27) + Digest_F(A, B, C) + w[idx++]
						+ Y1;
				A = A << 30 | A >>> 2;
				C += (D << 5 | D >>> 27) + Digest_F(E, A, B) + w[idx++]
						+ Y1;
				E = E << 30 | E >>> 2;
				B += (C << 5 | C >>> 27) + Digest_F(D, E, A) + w[idx++]
						+ Y1;
				D = D << 30 | D >>> 2;
				A += (B << 5 | B >>> 27) + Digest_F(C, D, E) + w[idx++]
						+ Y1;
				C = C << 30 | C >>> 2;
			}

			// round 2
			for (int j = 0; j < 4; j++) 
			{
				E += (A << 5 | A >>> 27) + Digest_H(B, C, D) + w[idx++]
						+ Y2;
				B = B << 30 | B >>> 2;
				D += (E << 5 | E >>> 27) + Digest_H(A, B, C) + w[idx++]
						+ Y2;
				A = A << 30 | A >>> 2;
				C += (D << 5 | D >>> 27) + Digest_H(E, A, B) + w[idx++]
						+ Y2;
				E = E << 30 | E >>> 2;
				B += (C << 5 | C >>> 27) + Digest_H(D, E, A) + w[idx++]
						+ Y2;
				D = D << 30 | D >>> 2;
				A += (B << 5 | B >>> 27) + Digest_H(C, D, E) + w[idx++]
						+ Y2;
				C = C << 30 | C >>> 2;
			}

			// round 3
			for (int j = 0; j < 4; j++) 
			{
				E += (A << 5 | A >>> 27) + Digest_G(B, C, D) + w[idx++]
						+ Y3;
				B = B << 30 | B >>> 2;
				D += (E << 5 | E >>> 27) + Digest_G(A, B, C) + w[idx++]
						+ Y3;
				A = A << 30 | A >>> 2;
				C += (D << 5 | D >>> 27) + Digest_G(E, A, B) + w[idx++]
						+ Y3;
				E = E << 30 | E >>> 2;
				B += (C << 5 | C >>> 27) + Digest_G(D, E, A) + w[idx++]
						+ Y3;
				D = D << 30 | D >>> 2;
				A += (B << 5 | B >>> 27) + Digest_G(C, D, E) + w[idx++]
						+ Y3;
				C = C << 30 | C >>> 2;
			}

			// round 4
			for (int j = 0; j <= 3; j++) 
			{
				E += (A << 5 | A >>> 27) + Digest_H(B, C, D) + w[idx++]
						+ Y4;
				B = B << 30 | B >>> 2;
				D += (E << 5 | E >>> 27) + Digest_H(A, B, C) + w[idx++]
						+ Y4;
				A = A << 30 | A >>> 2;
				C += (D << 5 | D >>> 27) + Digest_H(E, A, B) + w[idx++]
						+ Y4;
				E = E << 30 | E >>> 2;
				B += (C << 5 | C >>> 27) + Digest_H(D, E, A) + w[idx++]
						+ Y4;
				D = D << 30 | D >>> 2;
				A += (B << 5 | B >>> 27) + Digest_H(C, D, E) + w[idx++]
						+ Y4;
				C = C << 30 | C >>> 2;
			}

			m_H1 += A;
			m_H2 += B;
			m_H3 += C;
			m_H4 += D;
			m_H5 += E;

			//
			// reset start of the buffer.
			//
			m_xOff = 0;
			// Only words 0..15 are cleared, because the next expansion rewrites words 16..79.
			for (i = 0; i < 16; i++) 
			{
				m_x[i] = 0;
			}
		}

		public void Digest_Update(byte in)
		{
			m_xBuf[m_xBufOff++] = in;
			
			if (m_xBufOff == m_xBuf.length) 
			{
				Digest_ProcessWord(m_xBuf, 0);
				m_xBufOff = 0;
			}
			
			m_byteCount++;
		}

		public void Digest_Update(byte[] in, int inOff, int len)
		{
			// fill the current word
			while ((m_xBufOff != 0) && (len > 0))
			{	
				Digest_Update(in[inOff]);
				inOff++;
				len--;
			}
			// process whole words.
			while (len > m_xBuf.length) 
			{
				Digest_ProcessWord(in, inOff);
				inOff += m_xBuf.length;
				len -= m_xBuf.length;
				// Whole words bypass Digest_Update(byte), so the byte count is advanced here.
				m_byteCount += m_xBuf.length;
			}
			// load in the remainder.
			while (len > 0)
			{
				Digest_Update(in[inOff]);
				inOff++;
				len--;
			}
		}

		/**
		 * clazz is not used; the lookup goes by resource name only.
		 */
		public static final InputStream GetResourceAsStream(Class clazz, String res)
		{
			return Utils.getResourceAsStream(res);
		}
			
		private static long CYCLE_COUNT = 10;
		/**
		 * 20 bytes: the five chaining words at four bytes each. This sizes m_seed and m_state.
		 */
		private static final int DIGEST_LENGTH = 20;
		private byte[] m_seed;
		private long m_seedCounter;
		private byte[] m_state;
		private long m_stateCounter;
		
		private long m_byteCount;
		private byte[] m_xBuf = new byte[4];
		private int m_xBufOff = 0;
		
		private int m_H1, m_H2, m_H3, m_H4, m_H5;
		/**
		 * The first 16 entries take message words, with m_xOff counting how many are filled; the
		 * rest hold the expanded schedule.
		 */
		private int[] m_x = new int[80];
		private int m_xOff;
		
		private static final int Y1 = 0x5a827999;
		private static final int Y2 = 0x6ed9eba1;
		private static final int Y3 = 0x8f1bbcdc;
		private static final int Y4 = 0xca62c1d6;
	};
