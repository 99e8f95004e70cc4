/*
 * Declares an empty public class with no fields or methods.
 */
package app.regex;

public class RegexPlaceholder {
}
