package com.synefen.rest.web.commons;

import org.springframework.web.context.request.WebRequest;

/**
 * Implementations receive the request path, the error text and the request.
 */
public interface WebLoggerProvider {

    /**
     * 记录请求错误
     *
     * @param api     requestUri
     * @param message errorMessage
     * @param request {@link WebRequest}
     */
    void error(String api, String message, WebRequest request);
}
