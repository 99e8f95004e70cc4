package model;

/**
 * Item of a Descriptor.
 */
public class Item {
}
