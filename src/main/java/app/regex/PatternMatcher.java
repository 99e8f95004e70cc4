/*
 * Compiles a regex once in the constructor, which throws PatternSyntaxException on bad syntax,
 * then tests each input against it as a whole, so a partial match gives false; toString returns
 * the source pattern text.
 */
package app.regex;

import java.io.Serializable;
import java.util.regex.Pattern;

/** Wraps a compiled regular expression. */
public final class PatternMatcher implements Serializable {

    public final Pattern pattern;

    public PatternMatcher(String pattern) {
        Pattern compile = Pattern.compile(pattern);
        this.pattern = compile;
    }

    public final boolean matches(CharSequence input) {
        return this.pattern.matcher(input).matches();
    }

    @Override
    public String toString() {
        String pattern = this.pattern.toString();
        return pattern;
    }
}
