package com.by.yuquan.app.shopinfo;

/**
 * The share screen under its other name: same layout, same handling.
 */
public class ShareActivity_2 extends ShareActivityV3_2 {
}
