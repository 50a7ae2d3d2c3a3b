/*
 * Models shipment tracking: a list of parcels, each holding a logistics header, its trace events
 * and the products it contains.
 */
package com.lansatec.moudle.bean;

import java.util.ArrayList;

public class TracesInfo {

    public ArrayList<Logistic> tracesInfo;

    /**
     * Ties one parcel's header to its trace steps and products; like the other inner classes here
     * it is non-static, so code-built instances need a TracesInfo.
     */
    public class Logistic{
        public Logistics logisticsInfo;
        public ArrayList<Traces> traces;
        public ArrayList<Product> productInfo;
    }

    public class Logistics{
        public String oddNumbers;
        public String expressName;
        public String state;
        public String logisticsImgUrl;
        /**
         * A single string, separate from the outer tracesInfo list despite the shared name.
         */
        public String tracesInfo;
        public String tracesState;
    }

    public class Traces{
        public String acceptStation;
        public String acceptTime;
        public String imgUrl;
    }

    public class Product{
        public String productId;
        public String productNum;
        public String productImgUrl;
        public String productAmount;
        public String productSpec;
        public String productNotice;

    }
}
