package com.mivotor.app.painter.domain_library.domain.ext;

/**
 * One product a scanned code stands for, with the points it earns (text, as the server sends it).
 */
public class ProductPointsDetailsModel {

    private String name = "";
    private String accruable_points = "";

    public String getName() {
        return name;
    }

    public String getAccruable_points() {
        return accruable_points;
    }
}
