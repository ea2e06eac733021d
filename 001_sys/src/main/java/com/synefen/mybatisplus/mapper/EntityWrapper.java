package com.synefen.mybatisplus.mapper;

/**
 * 查询条件，由 MyBatis-Plus 生成 SQL
 */
public class EntityWrapper<T> extends com.baomidou.mybatisplus.mapper.EntityWrapper<T> {
}
