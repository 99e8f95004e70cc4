package model;

/**
 * One city of a city list (nothing reads the name, so it is not kept).
 */
public class CityOption {
    public CityOption(String city) {
    }
}
