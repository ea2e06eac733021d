/*
 * Wraps a payload in a Spring ResponseEntity whose body carries the status, its numeric value, an
 * optional code, message and error items, and the data. The two-argument build works out the
 * message itself, while the longer overloads pass the code and message through unchanged.
 */
package com.synefen.rest.web.commons;

import java.util.Collection;
import java.util.stream.Collectors;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

public class ResponseBuilder {

    /**
     * Code stays null here. The message stays null when the status is OK or the data is null;
     * otherwise it is the data's string form, so BAD_REQUEST with 42 gives "42".
     */
    public static <T> ResponseEntity build(HttpStatus status, T data) {
        String message = null;
        if (status != HttpStatus.OK && data != null) {
            message = String.valueOf(data);
        }
        // This check ignores the status, so even an OK validation result gets the joined message.
        // Violations "a" and "b" become "a,b", and no violations give an empty string.
        if (data instanceof ValidationErrorResponse) {
            //处理DTO对象合法性校验错误时页面的输出信息
            message = ((ValidationErrorResponse) data).getViolations()
                    .stream()
                    .map(violation -> violation.getMessage())
                    .collect(Collectors.joining(","));
        }
        return ResponseEntity.status(status)
                .body(new ResponseBody<>(status, data, message, null));
    }

    public static <T> ResponseEntity build(HttpStatus status, T data, String message, ErrorBody error) {
        // Supplies the fixed code "1000000000".
        return build(status, data, "1000000000", message, error);
    }

    public static <T> ResponseEntity build(HttpStatus status, T data, String code, String message, ErrorBody error) {
        return ResponseEntity.status(status)
                .body(new ResponseBody<>(status, data, code, message, error));
    }

    public static class ErrorBody {
        private final Collection<String> items;

        public ErrorBody(Collection<String> items) {
            this.items = items;
        }

        public Collection<String> getItems() {
            return items;
        }
    }

    public static class ResponseBody<T> {

        private final HttpStatus httpStatus;
        private final String code;
        private final String message;
        private final ErrorBody error;
        private final T data;

        public ResponseBody(HttpStatus statusCode, T data, String code, String message, ErrorBody error) {
            this.httpStatus = statusCode;
            this.message = message;
            this.error = error;
            this.data = data;
            this.code = code;
        }

        /**
         * Each shorter constructor passes null for whichever of code, message or error it lacks.
         */
        public ResponseBody(HttpStatus statusCode, T data, String message, ErrorBody error) {
            this(statusCode, data, null, message, error);
        }

        public ResponseBody(HttpStatus statusCode, T data, ErrorBody error) {
            this(statusCode, data, null, error);
        }

        public ResponseBody(HttpStatus statusCode, T data) {
            this(statusCode, data, null, null);
        }

        public HttpStatus getHttpStatus() {
            return httpStatus;
        }

        public T getData() {
            return data;
        }

        public ErrorBody getError() {
            return error;
        }

        public String getMessage() {
            return message;
        }

        /**
         * Numeric status, e.g. 404 for NOT_FOUND; it throws if the status is null.
         */
        public int getStatus() {
            return httpStatus.value();
        }

        public String getCode() {
            return code;
        }
    }
}
