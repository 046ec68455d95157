// Stand-in for the Facebook login SDK (not served): the login request handed to the login screen.
package com.facebook.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.internal.CallbackManagerImpl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Gives the Login request code and a parcelable login Request that holds only behavior,
 * permissions, audience, auth type, app id, auth id and the re-request flag; the real Request
 * carries more fields and writes more to its parcel.
 */
public class LoginClient {

    public static int getLoginRequestCode() {
        return CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
    }

    public static class Request implements Parcelable {

        private final LoginBehavior loginBehavior;
        private final Set<String> permissions;
        private final DefaultAudience defaultAudience;
        private final String authType;
        private final String applicationId;
        private final String authId;
        private boolean isRerequest;

        public Request(LoginBehavior loginBehavior, Set<String> permissions, DefaultAudience defaultAudience,
                       String authType, String applicationId, String authId) {
            this.loginBehavior = loginBehavior;
            this.permissions = permissions;
            this.defaultAudience = defaultAudience;
            this.authType = authType;
            this.applicationId = applicationId;
            this.authId = authId;
        }

        public LoginBehavior getLoginBehavior() {
            return loginBehavior;
        }

        public Set<String> getPermissions() {
            return permissions;
        }

        public DefaultAudience getDefaultAudience() {
            return defaultAudience;
        }

        public String getAuthId() {
            return authId;
        }

        public boolean isRerequest() {
            return isRerequest;
        }

        public void setRerequest(boolean isRerequest) {
            this.isRerequest = isRerequest;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A null behavior or audience throws NullPointerException here, and a null string
            // would make valueOf throw on reading; the real Request writes null for either and
            // reads it back as null.
            dest.writeString(loginBehavior.name());
            dest.writeStringList(new ArrayList<>(permissions));
            dest.writeString(defaultAudience.name());
            dest.writeString(authType);
            dest.writeString(applicationId);
            dest.writeString(authId);
            dest.writeInt(isRerequest ? 1 : 0);
        }

        public static final Creator<Request> CREATOR = new Creator<Request>() {
            @Override
            public Request createFromParcel(Parcel in) {
                LoginBehavior behavior = LoginBehavior.valueOf(in.readString());
                ArrayList<String> permissions = in.createStringArrayList();
                Request request = new Request(behavior, new HashSet<>(permissions),
                        DefaultAudience.valueOf(in.readString()), in.readString(), in.readString(), in.readString());
                request.isRerequest = in.readInt() == 1;
                return request;
            }

            @Override
            public Request[] newArray(int size) {
                return new Request[size];
            }
        };
    }
}
