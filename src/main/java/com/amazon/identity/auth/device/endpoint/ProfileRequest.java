/*
 * Builds an authenticated GET request for the user profile endpoint and wraps its reply in a
 * ProfileResponse. The constructor stores the access token and context, and initializeHeaders adds
 * the token as a bearer Authorization header. getHost first reads the app manifest's host type to
 * record an app override. It then picks an API host prefix from the library override state and
 * appends the domain, and the URL from getRequestUrl is fed into an HttpGet.
 */
package com.amazon.identity.auth.device.endpoint;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.amazon.identity.auth.device.AccountManagerConstants;
import com.amazon.identity.auth.device.authorization.ProfileHelper;
import com.amazon.identity.auth.device.utils.DefaultLibraryInfo;
import com.amazon.identity.auth.device.utils.MAPLog;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.message.BasicHeader;

public class ProfileRequest extends AbstractTokenRequest
{
    private static final String API_PREFIX = "api";
    public static final String API_PREFIX_DEVO = "api.integ";
    public static final String API_PREFIX_PRE_PROD = "api.pre-prod";
    private static final String AUTHORIZATION = "Authorization";
    private static final String BEARER_PREFIX = "Bearer ";
    /**
     * Log tag is taken from ProfileHelper's class name, so these messages appear under that tag.
     */
    private static final String LOG_TAG;
    private static final String PROFILE_ENDPOINT = "/user/profile";
    private final Context mContext;
    /**
     * Sent verbatim after "Bearer "; a null token would yield the header value "Bearer null".
     */
    private String mAuthzToken;
    
    static {
        LOG_TAG = ProfileHelper.class.getName();
    }
    
    public ProfileRequest(final String clientId, final String redirectUri, final String appId, final Bundle options, final String mAuthzToken, final Context mContext) {
        super(clientId, redirectUri, appId, options);
        this.mAuthzToken = mAuthzToken;
        this.mContext = mContext;
    }
    
    @Override
    protected TokenResponse generateTokenResponse(final HttpResponse httpResponse) {
        return new ProfileResponse(httpResponse);
    }
    
    @Override
    protected void addRequestInfoParameters() {
    }
    
    @Override
    public String getEndPoint() {
        return PROFILE_ENDPOINT;
    }
    
    @Override
    public void initializeHeaders() {
        super.initializeHeaders();
        // Runs after the base headers are set, adding the token header on top of them.
        this.addHeader(new BasicHeader(AUTHORIZATION, BEARER_PREFIX + this.mAuthzToken));
    }
    
    @Override
    public String getDomain() {
        return ".amazon.com";
    }
    
    @Override
    public String getHost(final Bundle bundle) {
        String prefix = null;
        // Called before the switch so a manifest host type of development or gamma is recorded as
        // an app override before the library override state is read.
        this.updateAppState();
        // For example FORCE_DEVO gives "api.integ.amazon.com", while any unlisted state gives
        // "api.amazon.com".
        switch (DefaultLibraryInfo.getOverrideLibraryState()) {
            case FORCE_DEVO: {
                prefix = API_PREFIX_DEVO;
                break;
            }
            case FORCE_PRE_PROD: {
                prefix = API_PREFIX_PRE_PROD;
                break;
            }
            default: {
                prefix = API_PREFIX;
                break;
            }
        }
        final String host = prefix + this.getDomain();
        MAPLog.i(ProfileRequest.LOG_TAG, "host for request: " + host);
        return host;
    }
    
    @Override
    public HttpRequestBase getRequest() {
        // No body is attached, which is why the entity and content hooks below are left empty.
        return new HttpGet(this.getRequestUrl());
    }
    
    @Override
    protected void consumeRequestContent() {
    }
    
    @Override
    protected void updateEntity() {
    }
    
    private void updateAppState() {
        final String hostType = this.getHostType(this.mContext, this.mContext.getPackageName());
        // Comparison ignores case; any other value, including null, leaves the app override
        // untouched.
        if ("development".equalsIgnoreCase(hostType)) {
            DefaultLibraryInfo.setOverrideAppState(AccountManagerConstants.OVERIDE_APP_STATE.FORCE_DEVO);
        }
        else if ("gamma".equalsIgnoreCase(hostType)) {
            DefaultLibraryInfo.setOverrideAppState(AccountManagerConstants.OVERIDE_APP_STATE.FORCE_PRE_PROD);
        }
    }
    
    // Reads the "host.type" meta-data entry of the package's manifest.
    private String getHostType(final Context context, final String packageName) {
        // Kept when the package can't be found; if metadata exists but lacks "host.type",
        // getString returns null and replaces this default.
        String hostType = "www";
        try {
            final Bundle metaData = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
            if (metaData != null) {
                hostType = metaData.getString("host.type");
                MAPLog.d(ProfileRequest.LOG_TAG, "Host Type " + hostType + " found in package " + packageName);
            }
        }
        catch (PackageManager.NameNotFoundException ex) {
            MAPLog.d(ProfileRequest.LOG_TAG, "No host type found in package " + packageName);
        }
        return hostType;
    }
}
