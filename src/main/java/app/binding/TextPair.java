/*
 * Holds two public, mutable strings with no checks; either may be null.
 */
package app.binding;

public class TextPair {
    public String first;
    public String second;
}
