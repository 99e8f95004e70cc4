/*
 * Exposes a class, an array of Item and a further Descriptor, so descriptors can form chains.
 */
package descriptors;

import model.Item;

public interface Descriptor {
    Class<?> getType();
    Item[] getItems();
    Descriptor getChild();
}
