/*
 * Two constructors that accept string, flag and number settings but keep none of them.
 */
package settings;

public class Parameters {

    public Parameters(String first, String second, String third, String fourth, boolean flag){}
    public Parameters(String first, String second, String third, String fourth, String fifth, String sixth, boolean flag, int firstNumber, int secondNumber){}
}
