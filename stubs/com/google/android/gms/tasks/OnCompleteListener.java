// Stand-in for Google Play services' tasks library, which no registry serves here.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
