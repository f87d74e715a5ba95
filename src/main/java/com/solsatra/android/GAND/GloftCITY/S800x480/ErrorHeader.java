/*
 * Collects integer status codes in one namespace. 0 is success, and the negative values are local
 * failures in processing, data reading, profile and storage-quota handling. The positive values
 * follow HTTP response statuses, plus 606 for a canceled request.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

public interface ErrorHeader {
	// Commom errors
	public final static int OPERATION_SUCCESSFULL 		= 0;
	/**
	 * A value below zero marks a local failure, while the network group uses values of 200 and
	 * above.
	 */
	public final static int OPERATION_FAIL 				= -1;
	public final static int CRC_CHECK_FAILED 			= -10;
	public final static int FAILED_TO_DECRYPT_DATA 		= -6;
	public final static int FAILED_TO_ENCRYPT_DATA 		= -8;
	public final static int FAILED_TO_DECOMPRESS_DATA 	= -7;
	public final static int FAILED_TO_COMPRESS_DATA 	= -9;
	public final static int FAILED_TO_DECODE_DATA 		= -12;
	public final static int FAILED_TO_ENCODE_DATA 		= -11;
	
	//Data reading errors
	public final static int RETRIEVED_INVALID_TABLE_OF_CONTENTS = -13; // Not possible to retrieve the table of content
	/**
	 * The numbers are not contiguous (-13, -16, -18 and so on), so code must compare against these
	 * names rather than walk a range.
	 */
	public final static int COULD_NOT_ACCESS_FILE				= -16; // A text/binary file reading failed
	public final static int DATA_LOADING_INCOMPLETE				= -18;
	public final static int FEDERATION_NOT_INITIALIZED			= -21;
	public final static int FAILED_TO_PARSE_JSON				= -24;
	
	//Profile Errors
	public final static int PROFILE_FIELD_NOT_FOUND 			= -27;
	public final static int PROFILE_NOT_INITIALIZED 			= -28;
	public final static int NEW_PROFILE_FIELD_IS_EMPTY 			= -29;
	public final static int PROFILE_IS_EMPTY 					= -30;
	public final static int FAILED_TO_SET_PROFILE_FIELD 		= -31;
        
	//Seshat Errors
	public final static int CC_MESSAGE_FORMAT_NOT_SUPPORTED		= -123;
	public final static int WRONG_CC_MESSAGE_FORMAT			= -122;
	public final static int SAVING_DISABLED					= -125;
	public final static int SESHAT_QUOTA_EXCEDED				= -126;// Seshat quota exceeded
    
	// Network errors
	public final static int REQUEST_TIMEOUT 			= 408;
	public final static int SERVER_INTERNAL_ERROR 		= 500;
	public final static int SERVER_UNAVAILABLE 			= 503;
	/**
	 * 606 is not a standard HTTP status code.
	 */
	public final static int SERVICE_REQUEST_CANCELED 	= 606;
	public final static int REQUEST_UNAUTHORIZED 		= 401;
	public final static int REQUEST_FORBIDDEN 			= 403;

	public final static int URLREQUEST_ENDED_SUCCESFULLY	= 200;
	public final static int RESOURCE_NOT_MODIFIED			= 304;
	public final static int ENTITY_CREATED					= 201;
	public final static int URL_REDIRECT					= 302;
	public final static int ETAG_DOESNT_MATCH				= 412;
	/**
	 * Here 413 stands for a missing ETag, not the usual HTTP meaning of that number.
	 */
	public final static int ETAG_NOT_FOUND					= 413;
	public final static int BAD_REQUEST						= 400;
	public final static int RESOURCE_NOT_FOUND				= 404;
	public final static int RESOURCE_CONFLICT				= 409;
}
