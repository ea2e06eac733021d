/*
 * Holds a mutable list of validation violations, each carrying only a message; callers add to the
 * list that getViolations returns. As ResponseBuilderTest shows, ResponseBuilder joins these
 * messages with commas.
 */
package com.synefen.rest.web.commons;

import java.util.ArrayList;
import java.util.List;

/**
 * 对象合法性校验失败时的错误列表
 */
public class ValidationErrorResponse {

    private final List<Violation> violations = new ArrayList<>();

    public List<Violation> getViolations() {
        return violations;
    }

    public static class Violation {
        private final String message;

        public Violation(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
