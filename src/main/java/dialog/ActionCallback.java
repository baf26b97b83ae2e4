/*
 * Callback interface receiving an integer result code and an untyped data object.
 */
package dialog;

public interface ActionCallback {
    public abstract void onResult(int code, Object data);
}
