// Stand-in for the Bmob SDK and its cloud functions: the error they report.
package cn.bmob.v3.exception;

/**
 * Carries only a message here, unlike the Bmob SDK's exception, which also has an error code.
 */
public class BmobException extends Exception {
    public BmobException(String message) {
        super(message);
    }
}
