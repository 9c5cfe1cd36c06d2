// Stand-in for the JudoPay Android SDK's Judo client: built from its credentials, it hands out an
// API service that saves (tokenizes) cards locally; it takes no payment and contacts no server.
package com.judopay;

import android.content.Context;

public class Judo {

    private final String judoId;
    private final String apiToken;
    private final String apiSecret;
    private final int environment;

    private Judo(Builder builder) {
        this.judoId = builder.judoId;
        this.apiToken = builder.apiToken;
        this.apiSecret = builder.apiSecret;
        this.environment = builder.environment;
    }

    public JudoApiService getApiService(Context context) {
        return new JudoApiService(judoId, apiToken, apiSecret);
    }

    public static class Builder {
        private String judoId;
        private String apiToken;
        private String apiSecret;
        private int environment;

        public Builder setJudoId(String judoId) {
            this.judoId = judoId;
            return this;
        }

        public Builder setApiToken(String apiToken) {
            this.apiToken = apiToken;
            return this;
        }

        public Builder setApiSecret(String apiSecret) {
            this.apiSecret = apiSecret;
            return this;
        }

        public Builder setEnvironment(int environment) {
            this.environment = environment;
            return this;
        }

        public Judo build() {
            return new Judo(this);
        }
    }
}
