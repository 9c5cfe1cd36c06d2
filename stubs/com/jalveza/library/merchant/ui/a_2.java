// Stand-in for the pay-by-bank-app SDK's payment listener (com.jalveza.library.merchant, not served; its callers
// name it so). The app implements it: b() the payment is to be completed, c() closed, d() expired, a() nothing.
package com.jalveza.library.merchant.ui;

public interface a_2 {
    void a();

    void b();

    void c();

    void d();
}
