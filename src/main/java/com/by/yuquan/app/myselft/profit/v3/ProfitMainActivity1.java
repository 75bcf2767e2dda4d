package com.by.yuquan.app.myselft.profit.v3;

/**
 * The profit screen under a second name; it adds nothing.
 */
public class ProfitMainActivity1 extends ProfitMainActivity {
}
