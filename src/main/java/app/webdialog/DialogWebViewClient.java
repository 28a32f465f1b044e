/*
 * A single WebViewClient serves many screens: each callback switches on the integer kind fixed at
 * construction and casts owner to the screen type that kind expects. Page start and finish drive
 * loading indicators: for kind 0 the dialog's progress dialog and content views, for kinds 3 to 5
 * the progress and error views. For kinds 7 to 12, the first finish starts a countdown shown in a
 * TextView plus background work, guarded by a flag on the owner. URL overrides report redirect
 * results to the dialog's CompletionListener, reload the URL in the same view, or pass schemes and
 * deep links to other apps through intents. Only kind 0 reacts to load and SSL errors.
 */
package app.webdialog;

import app.adapter.PaymentCountdownTimer;
import app.callbacks.HandlerPostTask;
import app.hotel.listeners.PaymentTimeoutTimer;
import app.ui.click.Logger;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.FacebookDialogException;
import com.facebook.FacebookRequestError;
import com.facebook.FacebookServiceException;
import com.galnoren.GalnorenActivity;

import id.obtalor.android.app.ui.DeeplinkActivity;
import id.obtalor.android.app.ui.MainWebView;
import id.obtalor.android.app.ui.MainWebView2;
import id.obtalor.android.app.ui.MainWebView3;
import id.obtalor.android.app.ui.MainWebView4;
import id.obtalor.android.app.ui.WebViewEwallet;
import id.obtalor.android.app.ui.accommodation.PaymentMethodHotel;
import id.obtalor.android.app.ui.event.PaymentMethod;
import id.obtalor.android.app.ui.expen.PaymentMethodExpen;
import id.obtalor.android.app.ui.order.CompletePayment;
import id.obtalor.android.app.ui.streaming.PaymentMethodStreaming;

import kotlin.jvm.internal.Intrinsics;
import app.util.StringUtils;
import app.util.StringUtils;

import java.util.Timer;
import java.util.regex.Pattern;

public final class DialogWebViewClient extends WebViewClient {

    // Selects which screen this client serves; owner is that screen or dialog.
    public final int kind;
    public final Object owner;

    /**
     * Precondition: the kind must match the owner's concrete type, because every branch casts
     * owner without checking. A mismatch throws ClassCastException on the first callback that
     * reaches that branch.
     */
    public DialogWebViewClient(Activity context, int i) {
        super();
        this.kind = i;
        this.owner = context;
    }


    /**
     * Dialog form: always kind 0, so every callback takes its WebDialog branch.
     */
    public DialogWebViewClient(WebDialog webDialog) {
        super();
        this.kind = 0;
        this.owner = webDialog;
    }

    /**
     * Runs once per finished page load, so redirects and reloads can land here many times. Each
     * payment branch therefore checks a flag before starting its timers.
     */
    @Override
    public final void onPageFinished(WebView view, String str) {
        switch (kind) {
            // Undoes the loading state that onPageStarted set up for the dialog, then reveals the
            // page.
            case 0: {
                super.onPageFinished(view, str);
                WebDialog webDialog = (WebDialog) owner;
                // The dialog is dismissed only while pageLoaded is false, matching the guard used
                // when it is shown in onPageStarted.
                if (!webDialog.pageLoaded) {
                    Dialog dialog = webDialog.progressDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                View view1 = webDialog.backgroundView;
                if (view1 != null) {
                    // Color 0 is fully transparent, so the page shows through the background view
                    // once loaded.
                    view1.setBackgroundColor(0);
                }
                View webView = webDialog.webView;
                if (webView != null) {
                    webView.setVisibility(View.VISIBLE);
                }
                ImageView imageView = webDialog.imageView;
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }
                // Set only after the web view and image view have been made visible.
                webDialog.contentShown = true;
                return;

            }

            case 1: {
                super.onPageFinished(view, str);
                ((GalnorenActivity) this.owner).n.setVisibility(View.GONE);
                return;
            }
            case 3: {
                super.onPageFinished(view, str);

                // Kinds 3, 4 and 5 hide the error view as well as the progress view on every
                // finish. An error left over from an earlier load is therefore cleared when a
                // later load finishes.
                MainWebView mainWebView = (MainWebView) owner;
                mainWebView.binding.progressView.setVisibility(View.GONE);
                mainWebView.binding.errorView.setVisibility(View.GONE);
                return;
            }
            case 4: {
                super.onPageFinished(view, str);

                MainWebView2 mainWebView = (MainWebView2) this.owner;
                mainWebView.binding.progressView.setVisibility(View.GONE);
                mainWebView.binding.errorView.setVisibility(View.GONE);
                return;
            }
            case 5: {
                super.onPageFinished(view, str);

                MainWebView3 mainWebView = (MainWebView3) owner;
                mainWebView.binding.progressView.setVisibility(View.GONE);
                mainWebView.binding.errorView.setVisibility(View.GONE);
                return;
            }
            case 7: {
                super.onPageFinished(view, str);

                WebViewEwallet viewEwallet = (WebViewEwallet) owner;
                viewEwallet.binding.loadingView.setVisibility(View.GONE);
                viewEwallet.binding.contentView.setVisibility(View.GONE);
                // The value is computed on every finish but is used only when the timers start.
                // The cast to long drops any fractional milliseconds.
                long toMillis = (long) StringUtils.multiply(viewEwallet.timerMinutes, 60.0d, 60.0d, 1000.0d);
                TextView textView = viewEwallet.binding.countdownText;
                // The flag stops a second page finish from creating a second Timer and countdown
                // on top of the running ones.
                if (!viewEwallet.timerStarted) {
                    viewEwallet.timerStarted = true;
                    // The Handler binds to the thread running this callback, so the task can post
                    // back to it. The Timer runs the task on its own thread, first at 0 ms and
                    // then every 5000 ms.
                    Handler handler = new Handler();
                    viewEwallet.pollTimer = new Timer();
                    HandlerPostTask handlerPostTask = new HandlerPostTask(viewEwallet, 2, handler);
                    viewEwallet.pollTimer.schedule(handlerPostTask, 0L, 5000L);
                    viewEwallet.countdownTimer = new PaymentCountdownTimer(viewEwallet, toMillis, textView, 1);
                    viewEwallet.countdownTimer.start();
                }
                return;
            }
            case 8: {
                super.onPageFinished(view, str);


                PaymentMethodHotel fingerprintRegister = (PaymentMethodHotel) owner;
                // Computed the same way as in the other payment branches, from this owner's
                // countdownMinutes field.
                long toMillis = (long) StringUtils.multiply(fingerprintRegister.countdownMinutes, 60.0, 60.0, 1000.0);
                TextView textView = fingerprintRegister.binding.countdownText;
                // The owner's startTimeoutTimer runs before the countdown is built, and only on
                // the first finished load.
                if (!fingerprintRegister.secondaryTimerRunning) {
                    fingerprintRegister.secondaryTimerRunning = true;
                    fingerprintRegister.startTimeoutTimer();
                    fingerprintRegister.secondaryTimer = new PaymentTimeoutTimer(fingerprintRegister, toMillis, textView, 0);
                    fingerprintRegister.secondaryTimer.start();
                }
                return;
            }
            case 9: {
                super.onPageFinished(view, str);

                PaymentMethod pinCreate = (PaymentMethod) owner;
                long toMillis = (long) StringUtils.multiply(pinCreate.amountValue, 60.0d, 60.0d, 1000.0d);
                TextView textView = pinCreate.viewHolder.countdownText;

                // The first finished page starts the owner's status polling, then the countdown.
                // Later finishes skip both.
                if (!pinCreate.secondaryCountdownActive) {
                    pinCreate.secondaryCountdownActive = true;
                    pinCreate.startStatusPolling();

                    // Fully qualified because several PaymentCountdownTimer classes exist in
                    // different packages. The imported one is the one used for kind 7.
                    pinCreate.secondaryCountdownTask = new app.event.request.PaymentCountdownTimer(pinCreate, toMillis, textView, 1);
                    pinCreate.secondaryCountdownTask.start();

                }
                return;
            }
            case 10: {
                super.onPageFinished(view, str);

                PaymentMethodExpen pINCheck = (PaymentMethodExpen) owner;
                long toMillis = (long) StringUtils.multiply(pINCheck.hours_payment, 60.0, 60.0, 1000.0);
                TextView textView = pINCheck.binding.countdownText;
                // Same one-shot start as the other payment kinds, keyed on this owner's
                // isPaymentCountdownRunning flag.
                if (!pINCheck.isPaymentCountdownRunning) {
                    pINCheck.isPaymentCountdownRunning = true;
                    pINCheck.startStatusPolling();
                    pINCheck.paymentCountdownTask = new app.expen.PaymentCountdownTimer(pINCheck, toMillis, textView, 0);
                    pINCheck.paymentCountdownTask.start();
                }
                return;
            }
            case 11: {
                super.onPageFinished(view, str);

                CompletePayment completePayment = (CompletePayment) owner;
                long toMillis = (long) StringUtils.multiply(completePayment.timerMinutes, 60.0, 60.0, 1000.0);
                TextView textView = completePayment.binding.countdownText;
                // Same sequence as kind 7: a 5000 ms polling Timer started at once, then the
                // countdown. Only the task's integer argument and the countdown class differ.
                if (!completePayment.timerStarted) {
                    completePayment.timerStarted = true;
                    Handler handler = new Handler();
                    completePayment.pollTimer = new Timer();
                    HandlerPostTask handlerPostTask = new HandlerPostTask(completePayment, 13, handler);
                    completePayment.pollTimer.schedule(handlerPostTask, 0L, 5000L);
                    completePayment.countdownTimer = new app.order.PaymentCountdownTimer(completePayment, toMillis, textView, 1);
                    completePayment.countdownTimer.start();
                }
                return;
            }
            case 12: {

                super.onPageFinished(view, str);

                PaymentMethodStreaming paymentMethod = (PaymentMethodStreaming) owner;
                long toMillis = (long) StringUtils.multiply(paymentMethod.paymentLimit, 60.0, 60.0, 1000.0);
                TextView textView = paymentMethod.binding.countdownText;

                // The owner's startPolling and the countdown run only on the first finished load.
                if (!paymentMethod.isPollingActive) {
                    paymentMethod.isPollingActive = true;
                    paymentMethod.startPolling();
                    paymentMethod.pollingCountdown = new app.merchant.profile.PaymentCountdownTimer(paymentMethod, toMillis, textView, 0);
                    paymentMethod.pollingCountdown.start();
                }
                return;
            }
            // Kinds with no case here, such as 2 and 6, only get the platform behaviour.
            default: {
                super.onPageFinished(view, str);
                return;
            }
        }
    }

    /**
     * Kind 0 shows the progress dialog that onPageFinished later dismisses. Kind 1 makes owner's
     * field n visible, and onPageFinished hides it again. All other kinds only call super.
     */
    @Override
    public final void onPageStarted(WebView view, String str, Bitmap bitmap) {
        switch (this.kind) {
            case 0: {
                Intrinsics.stringPlus("Webview loading URL: ", str);
                Logger logger = Logger.INSTANCE;
                super.onPageStarted(view, str, bitmap);
                WebDialog webDialog = (WebDialog) owner;

                // When pageLoaded is already true, this branch skips the show and onPageFinished
                // skips the dismiss, so the dialog is left as it is.
                if (!webDialog.pageLoaded) {
                    Dialog dialog = webDialog.progressDialog;

                    if (dialog != null) {
                        dialog.show();
                    }
                }
                return;
            }

            case 1: {

                super.onPageStarted(view, str, bitmap);
                ((GalnorenActivity) this.owner).n.setVisibility(View.VISIBLE);
                return;
            }
            case 3: {

                super.onPageStarted(view, str, bitmap);
                return;
            }

            case 4: {
                super.onPageStarted(view, str, bitmap);
                return;
            }
            case 5: {
                super.onPageStarted(view, str, bitmap);
                return;
            }
            case 7: {
                super.onPageStarted(view, str, bitmap);
                return;
            }

            case 8: {
                super.onPageStarted(view, str, bitmap);
                return;
            }
            case 9: {
                super.onPageStarted(view, str, bitmap);
                return;
            }
            case 10: {
                super.onPageStarted(view, str, bitmap);
                return;
            }
            case 11: {
                super.onPageStarted(view, str, bitmap);
                return;
            }
            case 12: {
                super.onPageStarted(view, str, bitmap);
                return;
            }
            default: {
                super.onPageStarted(view, str, bitmap);
                return;
            }
        }
    }

    /**
     * Older int-code overload. Kind 0 wraps the code, description and failing URL in a
     * FacebookDialogException and passes it to the dialog's onError.
     */
    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        switch (kind) {
            case 0: {
                super.onReceivedError(view, errorCode, description, failingUrl);
                ((WebDialog) owner).onError(new FacebookDialogException(description, errorCode, failingUrl));
                return;
            }
            default: {
                super.onReceivedError(view, errorCode, description, failingUrl);
                return;
            }
        }
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError sslError) {
        switch (kind) {
            case 0: {
                super.onReceivedSslError(view, sslErrorHandler, sslError);
                // Cancelling the handler stops the load instead of proceeding past the certificate
                // problem. The dialog is then told through onError with the fixed code -11 and a
                // null message and URL.
                sslErrorHandler.cancel();
                ((WebDialog) owner).onError(new FacebookDialogException(null, -11, null));
                return;
            }
            default: {
                super.onReceivedSslError(view, sslErrorHandler, sslError);
                return;
            }

        }
    }

    /**
     * Only kind 2 intercepts here. For other kinds, super by platform default forwards the
     * request's URL string to the String overload below.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest webResourceRequest) {
        switch (this.kind) {

            case 2: {
                return handleUri(webResourceRequest.getUrl());
            }
            default: {
                return super.shouldOverrideUrlLoading(view, webResourceRequest);
            }
        }
    }

    /**
     * Returning true means this client handled the URL and the WebView does not load it. Returning
     * false lets the WebView load it normally.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String str) {

        switch (this.kind) {
            case 0: {
                Intrinsics.stringPlus("Redirect URL: ", str);
                Logger logger = Logger.INSTANCE;
                Uri parse = Uri.parse(str);
                // Flags dialog pages: a path of "/v2.3/dialog/oauth" or "/dialog/feed" gives 1,
                // while "/login" or a null path gives 0.
                int i = (parse.getPath() == null || !Pattern.matches("^/(v\\d+\\.\\d+/)??dialog/.*", parse.getPath())) ? 0 : 1;
                WebDialog webDialog = (WebDialog) owner;
                // A redirect to the dialog's own redirectUri carries the result in its parameters.
                // It is never loaded, since the branch ends by returning true.
                if (str.startsWith(webDialog.redirectUri)) {
                    Bundle parseParameters = webDialog.parseParameters(str);
                    // The error name falls back from "error" to "error_type". The message tries
                    // "error_msg", then "error_message", then "error_description".
                    String string = parseParameters.getString("error");
                    if (string == null) {
                        string = parseParameters.getString("error_type");
                    }
                    String string2 = parseParameters.getString("error_msg");
                    if (string2 == null) {
                        string2 = parseParameters.getString("error_message");
                    }
                    if (string2 == null) {
                        string2 = parseParameters.getString("error_description");
                    }
                    String string3 = parseParameters.getString("error_code");
                    // Missing, empty or non-numeric codes all give -1. For example, "190" gives
                    // 190, while "abc" is caught and gives -1.
                    int i2 = -1;
                    if (string3 != null && !Utility.isNullOrEmpty(string3)) {
                        try {
                            i2 = Integer.parseInt(string3);
                        } catch (NumberFormatException unused) {
                            i2 = -1;
                        }
                    }
                    // No error name, message or code means success. The completed flag makes sure
                    // the listener is called at most once, even if the redirect is seen again, and
                    // the dialog is then dismissed.
                    if (Utility.isNullOrEmpty(string) && Utility.isNullOrEmpty(string2) && i2 == -1) {
                        CompletionListener completionListener = webDialog.completionListener;
                        if (!(completionListener == null || webDialog.completed)) {
                            webDialog.completed = true;
                            completionListener.onComplete(parseParameters, null);
                            webDialog.dismiss();
                        }
                    } else if (string == null || (!Intrinsics.areEqual(string, "access_denied") && !Intrinsics.areEqual(string, "OAuthAccessDeniedException"))) {
                        // Reached when an error is present but is not an access-denied name. Code
                        // 4201 still counts as a cancel, and any other code or name goes to
                        // onError as a service exception.
                        if (i2 == 4201) {
                            webDialog.cancel();
                        } else {
                            webDialog.onError(new FacebookServiceException(new FacebookRequestError(i2, string, string2), string2));
                        }
                    } else {
                        // An "access_denied" or "OAuthAccessDeniedException" error name is treated
                        // as the user cancelling, not as a failure.
                        webDialog.cancel();
                    }
                } else if (str.startsWith("fbconnect://cancel")) {
                    webDialog.cancel();
                } else if (i != 0 || str.contains("touch")) {
                    return false;
                } else {
                    try {
                        // Every other URL goes to an outside app through a VIEW intent. If no
                        // activity can take it, false lets the WebView load it instead.
                        webDialog.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                        return true;
                    } catch (ActivityNotFoundException unused2) {
                        return false;
                    }
                }
                // Redirect and cancel branches all return true, so the WebView never loads those
                // URLs itself.
                return true;
            }
            case 3: {
                // Kinds 3, 4 and 7 load every URL in the same view and return true, so links never
                // leave the WebView.
                view.loadUrl(str);

                return true;
            }
            case 4: {
                view.loadUrl(str);

                return true;
            }
            case 5: {
                // Routing by scheme prefix: mailto, tel, geo, http and https open through a VIEW
                // intent, so even web links leave the app. Whatsapp and spotify get special
                // intents. Any other scheme returns false, letting the WebView try to load it.
                if (!str.startsWith("mailto:") && !str.startsWith("tel:") && !str.startsWith("geo:") && !str.startsWith("http:") && !str.startsWith("https:")) {
                    // Sends a fixed text to a fixed package; nothing from the clicked URL is
                    // passed on.
                    if (str.startsWith("whatsapp:")) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        intent.putExtra("android.intent.extra.TEXT", "This is my text to send.");
                        intent.setType("text/plain");
                        intent.setPackage("com.whatsapp");
                        ((MainWebView3) owner).startActivity(intent);
                    } else {
                        if (!str.startsWith("spotify:")) {
                            return false;
                        }
                        Intent intent2 = new Intent("android.intent.action.VIEW");
                        intent2.setData(Uri.parse("spotify:album:0sNOF9WDwhWunNAHPD3Baj"));
                        Context context = (MainWebView3) owner;
                        StringBuilder sb = new StringBuilder();
                        sb.append("android-app://");
                        sb.append(context.getApplicationContext().getPackageName());
                        intent2.putExtra("android.intent.extra.REFERRER", Uri.parse(sb.toString()));
                        context.startActivity(intent2);
                    }
                } else {
                    Intent intent3 = new Intent("android.intent.action.VIEW", Uri.parse(str));
                    ((MainWebView3) owner).startActivity(intent3);
                }
                return true;
            }

            case 6: {
                // Kind 6 reaches handleUri's default branch, which casts owner to MainWebView4.
                return handleUri(Uri.parse(str));
            }
            case 7: {
                view.loadUrl(str);

                return true;
            }

            case 8: {
                // Same scheme routing as kind 5, with intents started from the PaymentMethodHotel
                // owner.
                if (!str.startsWith("mailto:") && !str.startsWith("tel:") && !str.startsWith("geo:") && !str.startsWith("http:") && !str.startsWith("https:")) {
                    if (str.startsWith("whatsapp:")) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        intent.putExtra("android.intent.extra.TEXT", "This is my text to send.");
                        intent.setType("text/plain");
                        intent.setPackage("com.whatsapp");
                        ((PaymentMethodHotel) owner).startActivity(intent);
                    } else {
                        if (!str.startsWith("spotify:")) {
                            return false;
                        }
                        Intent intent2 = new Intent("android.intent.action.VIEW");
                        intent2.setData(Uri.parse("spotify:album:0sNOF9WDwhWunNAHPD3Baj"));
                        Context context = (PaymentMethodHotel) owner;
                        StringBuilder sb = new StringBuilder();
                        sb.append("android-app://");
                        sb.append(context.getApplicationContext().getPackageName());
                        intent2.putExtra("android.intent.extra.REFERRER", Uri.parse(sb.toString()));
                        context.startActivity(intent2);
                    }
                } else {
                    Intent intent3 = new Intent("android.intent.action.VIEW", Uri.parse(str));
                    ((PaymentMethodHotel) owner).startActivity(intent3);
                }
                return true;
            }
            case 9: {


                // Same scheme routing as kind 5, with intents started from the PaymentMethod
                // owner.
                if (!str.startsWith("mailto:") && !str.startsWith("tel:") && !str.startsWith("geo:") && !str.startsWith("http:") && !str.startsWith("https:")) {
                    if (str.startsWith("whatsapp:")) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        intent.putExtra("android.intent.extra.TEXT", "This is my text to send.");
                        intent.setType("text/plain");
                        intent.setPackage("com.whatsapp");
                        ((PaymentMethod) owner).startActivity(intent);
                    } else {
                        if (!str.startsWith("spotify:")) {
                            return false;
                        }
                        Intent intent2 = new Intent("android.intent.action.VIEW");
                        intent2.setData(Uri.parse("spotify:album:0sNOF9WDwhWunNAHPD3Baj"));
                        Context context = (PaymentMethod) owner;
                        StringBuilder sb = new StringBuilder();
                        sb.append("android-app://");
                        sb.append(context.getApplicationContext().getPackageName());
                        intent2.putExtra("android.intent.extra.REFERRER", Uri.parse(sb.toString()));
                        context.startActivity(intent2);
                    }
                } else {
                    Intent intent3 = new Intent("android.intent.action.VIEW", Uri.parse(str));
                    ((PaymentMethod) owner).startActivity(intent3);
                }
                return true;
            }
            case 10: {


                // Same scheme routing as kind 5, with intents started from the PaymentMethodExpen
                // owner.
                if (!str.startsWith("mailto:") && !str.startsWith("tel:") && !str.startsWith("geo:") && !str.startsWith("http:") && !str.startsWith("https:")) {
                    if (str.startsWith("whatsapp:")) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        intent.putExtra("android.intent.extra.TEXT", "This is my text to send.");
                        intent.setType("text/plain");
                        intent.setPackage("com.whatsapp");
                        ((PaymentMethodExpen) owner).startActivity(intent);

                    } else {
                        if (!str.startsWith("spotify:")) {
                            return false;
                        }
                        Intent intent2 = new Intent("android.intent.action.VIEW");
                        intent2.setData(Uri.parse("spotify:album:0sNOF9WDwhWunNAHPD3Baj"));
                        Context context = (PaymentMethodExpen) owner;
                        StringBuilder sb = new StringBuilder();
                        sb.append("android-app://");
                        sb.append(context.getApplicationContext().getPackageName());
                        intent2.putExtra("android.intent.extra.REFERRER", Uri.parse(sb.toString()));
                        context.startActivity(intent2);
                    }
                } else {
                    Intent intent3 = new Intent("android.intent.action.VIEW", Uri.parse(str));
                    ((PaymentMethodExpen) owner).startActivity(intent3);
                }
                return true;
            }
            case 11: {


                // Same scheme routing as kind 5, with intents started from the CompletePayment
                // owner.
                if (!str.startsWith("mailto:") && !str.startsWith("tel:") && !str.startsWith("geo:") && !str.startsWith("http:") && !str.startsWith("https:")) {
                    if (str.startsWith("whatsapp:")) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        intent.putExtra("android.intent.extra.TEXT", "This is my text to send.");
                        intent.setType("text/plain");
                        intent.setPackage("com.whatsapp");
                        ((CompletePayment) owner).startActivity(intent);
                    } else {
                        if (!str.startsWith("spotify:")) {
                            return false;
                        }
                        Intent intent2 = new Intent("android.intent.action.VIEW");
                        intent2.setData(Uri.parse("spotify:album:0sNOF9WDwhWunNAHPD3Baj"));
                        Context context = (CompletePayment) owner;
                        StringBuilder sb = new StringBuilder();
                        sb.append("android-app://");
                        sb.append(context.getApplicationContext().getPackageName());
                        intent2.putExtra("android.intent.extra.REFERRER", Uri.parse(sb.toString()));
                        context.startActivity(intent2);
                    }
                } else {
                    Intent intent3 = new Intent("android.intent.action.VIEW", Uri.parse(str));
                    ((CompletePayment) owner).startActivity(intent3);
                }
                return true;
            }

            case 12: {
                // Same scheme routing as kind 5, with intents started from the
                // PaymentMethodStreaming owner.
                if (!str.startsWith("mailto:") && !str.startsWith("tel:") && !str.startsWith("geo:") && !str.startsWith("http:") && !str.startsWith("https:")) {
                    if (str.startsWith("whatsapp:")) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        intent.putExtra("android.intent.extra.TEXT", "This is my text to send.");
                        intent.setType("text/plain");
                        intent.setPackage("com.whatsapp");
                        ((PaymentMethodStreaming) this.owner).startActivity(intent);
                    } else {
                        if (!str.startsWith("spotify:")) {
                            return false;
                        }
                        Intent intent2 = new Intent("android.intent.action.VIEW");
                        intent2.setData(Uri.parse("spotify:album:0sNOF9WDwhWunNAHPD3Baj"));
                        Context context = (PaymentMethodStreaming) this.owner;
                        StringBuilder sb = new StringBuilder();
                        sb.append("android-app://");
                        sb.append(context.getApplicationContext().getPackageName());
                        intent2.putExtra("android.intent.extra.REFERRER", Uri.parse(sb.toString()));
                        context.startActivity(intent2);
                    }
                } else {
                    Intent intent3 = new Intent("android.intent.action.VIEW", Uri.parse(str));
                    ((PaymentMethodStreaming) this.owner).startActivity(intent3);
                }
                return true;
            }

            default: {
                // Kinds 1 and 2 fall through to super here. Kind 2 intercepts only through the
                // WebResourceRequest overload.
                return super.shouldOverrideUrlLoading(view, str);
            }
        }
    }

    // Hands e-wallet and bank deep links to an external app; returns whether it did.
    public final boolean handleUri(Uri uri) {
        // Kind 2 checks five markers and starts from a DeeplinkActivity. Any other kind checks
        // three markers and casts owner to MainWebView4, so calling it with a different owner
        // fails on the cast.
        switch (kind) {

            case 2: {
                boolean isValidGoJekPlayUri = false;
                String uriString = uri.toString();
                // A marker is matched anywhere in the full URL string, including inside a query
                // parameter, not just at the start.
                if (uriString.contains("gojek://") || uriString.contains("//gojek.link") || uriString.contains("shopeeid://") || uriString.contains("//wsa.wallet.airpay.co.id") || uriString.contains("//tmrwbyuobid.page.link")) {
                    isValidGoJekPlayUri = true;
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    ((DeeplinkActivity) this.owner).startActivity(intent);
                }
                // True only when an intent was started. False leaves the URL for the WebView to
                // load.
                return isValidGoJekPlayUri;

            }
            default: {
                boolean isValidGoJekPlayUri = false;
                String uriString = uri.toString();
                // A narrower list than kind 2's, and the last marker here must end with a slash.
                if (uriString.contains("gojek://") || uriString.contains("shopeeid://") || uriString.contains("//wsa.wallet.airpay.co.id/")) {
                    isValidGoJekPlayUri = true;
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    ((MainWebView4) this.owner).startActivity(intent);
                }
                return isValidGoJekPlayUri;

            }
        }


    }
}
