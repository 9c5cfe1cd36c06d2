// Stand-in for the JudoPay Android SDK's card Address (post code only is set by the app).
package com.judopay.model;

public class Address {

    private final String postCode;

    private Address(String postCode) {
        this.postCode = postCode;
    }

    public String getPostCode() {
        return postCode;
    }

    public static class Builder {
        private String postCode;

        public Builder setPostCode(String postCode) {
            this.postCode = postCode;
            return this;
        }

        public Address build() {
            return new Address(postCode);
        }
    }
}
