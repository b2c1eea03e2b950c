package zenrafen.com.tvremote.model;

import java.util.ArrayList;

/**
 * Root of the brand list assets ("brandList") and of the set top box tables ("codesArrayList").
 */
public class MyPojo {
    private ArrayList<BrandList> brandList;
    private ArrayList<Codes> codesArrayList;

    public ArrayList<BrandList> getBrandList() {
        return brandList;
    }

    public ArrayList<Codes> getCodesArrayList() {
        return codesArrayList;
    }
}
