package com.jq.mz.interfaces;

/*
*实现购物车数据刷新
* */

public class RefreshShoppingCartEvent {
}
