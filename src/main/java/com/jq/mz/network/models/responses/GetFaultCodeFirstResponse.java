/*
 * The outer class holds no data and only nests CategoryTabListBean, which in turn nests
 * CategoryListBean. Each nested class has a name and a select flag that defaults to false and has
 * no setter here.
 */
package com.jq.mz.network.models.responses;

public class GetFaultCodeFirstResponse {

    public static class CategoryTabListBean {
        private boolean select;
        private String categoryName;

        public String getCategoryName() {
            return categoryName;
        }

        public boolean isSelect() {
            return select;
        }

        public static class CategoryListBean {
            private boolean select;
            private String productTypeName;

            public String getProductTypeName() {
                return productTypeName;
            }

            public boolean isSelect() {
                return select;
            }
        }
    }
}
