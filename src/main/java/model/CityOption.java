package model;

/**
 * One city name.
 */
public class CityOption {
    public String city;

    public CityOption(String city) {
        this.city = city;
    }
}
