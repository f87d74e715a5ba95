/*
 * Stand-in for libmegjb, the native part of the carrier billing SDK that CmgameApplication loads
 * at start-up. The SDK can't be had; this empty library only lets the application start. The
 * build compiles it into target/native for the tests and the start example.
 */
