/*
 * Named HashMap subclass used as the string-to-string map parameter and attribute type.
 */
package prirovan.interlanguagetest.namedTypeCollection2;

import java.util.HashMap;

public class MapStringString extends HashMap<String, String> {
}
