/*
 * Leaf level of the address tree, adding nothing to AddressBean.
 */
package com.lansatec.moudle.bean.address;

public class AreaBean extends AddressBean {

}
