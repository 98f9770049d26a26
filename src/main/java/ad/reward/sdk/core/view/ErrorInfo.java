/*
 * Holds an error's code, category, subcode and message. Code and category have no getter here, so
 * readers use the public fields.
 */
package ad.reward.sdk.core.view;

public class ErrorInfo {
    public int code;
    public int category;
    public String message;
    public int subCode;

    public void setCode(int code) {
        this.code = code;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setSubCode(int subCode) {
        this.subCode = subCode;
    }

    public int getSubCode() {
        return this.subCode;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
