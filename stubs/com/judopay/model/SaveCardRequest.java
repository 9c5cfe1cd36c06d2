// Stand-in for the JudoPay Android SDK's SaveCardRequest.
package com.judopay.model;

public class SaveCardRequest {

    private final String judoId;
    private final String cardNumber;
    private final String expiryDate;
    private final String cv2;
    private final Address cardAddress;
    private final String emailAddress;
    private final String consumerReference;

    private SaveCardRequest(Builder builder) {
        this.judoId = builder.judoId;
        this.cardNumber = builder.cardNumber;
        this.expiryDate = builder.expiryDate;
        this.cv2 = builder.cv2;
        this.cardAddress = builder.cardAddress;
        this.emailAddress = builder.emailAddress;
        this.consumerReference = builder.consumerReference;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getCv2() {
        return cv2;
    }

    public String getConsumerReference() {
        return consumerReference;
    }

    public static class Builder {
        private String judoId;
        private String cardNumber;
        private String expiryDate;
        private String cv2;
        private Address cardAddress;
        private String emailAddress;
        private String consumerReference;

        public Builder setJudoId(String judoId) {
            this.judoId = judoId;
            return this;
        }

        public Builder setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
            return this;
        }

        /** "MM/YY". */
        public Builder setExpiryDate(String expiryDate) {
            this.expiryDate = expiryDate;
            return this;
        }

        public Builder setCv2(String cv2) {
            this.cv2 = cv2;
            return this;
        }

        public Builder setCardAddress(Address cardAddress) {
            this.cardAddress = cardAddress;
            return this;
        }

        public Builder setEmailAddress(String emailAddress) {
            this.emailAddress = emailAddress;
            return this;
        }

        public Builder setConsumerReference(String consumerReference) {
            this.consumerReference = consumerReference;
            return this;
        }

        public SaveCardRequest build() {
            return new SaveCardRequest(this);
        }
    }
}
