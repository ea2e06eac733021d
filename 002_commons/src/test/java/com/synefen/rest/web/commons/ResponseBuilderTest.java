/*
 * Unit tests for ResponseBuilder.build. A ValidationErrorResponse becomes one comma-joined
 * message, plain data becomes the message only for non-OK statuses, and the four-argument form
 * carries a default code, the message and an ErrorBody.
 */
package com.synefen.rest.web.commons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

class ResponseBuilderTest {

    /**
     * Unwraps the body of a built ResponseEntity so the tests can make assertions on it.
     */
    private static ResponseBuilder.ResponseBody<?> body(ResponseEntity<?> entity) {
        return (ResponseBuilder.ResponseBody<?>) entity.getBody();
    }

    @Test
    void validationViolationsAreJoinedIntoTheMessage() {
        ValidationErrorResponse errors = new ValidationErrorResponse();
        errors.getViolations().add(new ValidationErrorResponse.Violation("名称不能为空"));
        errors.getViolations().add(new ValidationErrorResponse.Violation("邮箱格式错误"));
        ResponseBuilder.ResponseBody<?> body = body(ResponseBuilder.build(HttpStatus.BAD_REQUEST, errors));
        assertEquals("名称不能为空,邮箱格式错误", body.getMessage());
        // The numeric status in the body matches the HttpStatus, 400 for BAD_REQUEST.
        assertEquals(400, body.getStatus());
    }

    @Test
    void onlyNonOkResponsesCarryTheDataAsMessage() {
        // With OK, the data is not used as the message, so the message stays null.
        assertNull(body(ResponseBuilder.build(HttpStatus.OK, "结果")).getMessage());
        assertEquals("失败", body(ResponseBuilder.build(HttpStatus.CONFLICT, "失败")).getMessage());
    }

    @Test
    void defaultCodeAndErrorItemsAreCarried() {
        ResponseBuilder.ErrorBody error = new ResponseBuilder.ErrorBody(List.of("用户已存在"));
        ResponseBuilder.ResponseBody<?> body = body(ResponseBuilder.build(HttpStatus.CONFLICT, null, "冲突", error));
        // Passing null as the code gives the default code.
        assertEquals("1000000000", body.getCode());
        assertEquals("冲突", body.getMessage());
        // The body keeps the same ErrorBody instance that was passed in.
        assertSame(error, body.getError());
        assertEquals(List.of("用户已存在"), body.getError().getItems());
    }
}
