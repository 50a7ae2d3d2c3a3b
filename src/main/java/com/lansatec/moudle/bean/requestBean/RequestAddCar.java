/*
 * Request body for adding a product to the cart, filled entirely by its constructor.
 */
package com.lansatec.moudle.bean.requestBean;

public class RequestAddCar {


    /**
     * productId : 123
     * shopNum : 132
     * productSpecs : fddvsd
     * dayanSpecId : fsvsfsv
     */

    public String productId;
    public String shopNum;
    public String productSpecs;
    public String dayanSpecId;

    /**
     * Argument order matters: product id, count, then title, which goes into productSpecs, then
     * specId, which goes into dayanSpecId.
     */
    public RequestAddCar(String productId, String shopNum, String title, String specId) {
        this.productId = productId;
        this.shopNum = shopNum;
        this.productSpecs = title;
        this.dayanSpecId = specId;
    }
}
