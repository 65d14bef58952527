/*
 * Contract for supplying the domain, port and full URL of a request.
 */
package com.amazon.identity.auth.device.endpoint;

public interface RequestUrlBuilder
{
    String getDomain();
    
    String getRequestUrl();
    
    int getPort();
}
