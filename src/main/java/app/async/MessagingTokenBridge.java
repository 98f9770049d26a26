package app.async;

import android.webkit.JavascriptInterface;

public final class MessagingTokenBridge {
    public boolean tokenSent = false;
    public TokenGenerator generator;

    public MessagingTokenBridge(TokenGenerator tokenGenerator) {
        this.generator = tokenGenerator;
    }

    // Hands the token to the page only on the first call.
    @JavascriptInterface
    public final String getTokenForMessaging() {
        if (this.tokenSent) {
            return "";
        }
        // The flag is set before returning, so even a null token counts as sent.
        this.tokenSent = true;
        return this.generator.token;
    }
}
