package com.lansatec.moudle.bean.requestBean;

public class RequestClassifyGoods {
    public int page;
    public int size;
    public String id;
    public int plType;

    /**
     * This form leaves plType at 0, which is neither 1 for ascending nor 2 for descending.
     */
    public RequestClassifyGoods(int page, int size, String id) {
        this.page = page;
        this.size = size;
        this.id = id;
    }

    /**
     *  通用分页列表请求bean类   这边传到参数有点不同。
     * @param page  当前页
     * @param size  每页数据个数
     * @param productTypeId  商品类型ID
     * @param plType 1 升序 2 降序
     */
    public RequestClassifyGoods(int page, int size, String productTypeId, int plType) {
        this.page = page;
        this.size = size;
        this.id = productTypeId;
        this.plType = plType;

    }
}
