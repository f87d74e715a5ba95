package com.gl.alipay.billing;

/**
 * Stand-in for the Alipay result signature check, which cannot be had. checkSign() gives 2 for a
 * verified signature, 1 for one that fails, 0 for a result with none. The stand-in holds no
 * Alipay key, so no signature is ever verified.
 */
public class ResultChecker {
    private final String result;

    public ResultChecker(String result) {
        this.result = result;
    }

    public int checkSign() {
        return result.contains("sign=") ? 1 : 0;
    }
}
