package zenrafen.com.tvremote.model;

/**
 * One row of a brand list asset.
 */
public class BrandList {
    private String brand;

    public BrandList(String brand) {
        this.brand = brand;
    }

    public String getBrand() {
        return brand;
    }
}
