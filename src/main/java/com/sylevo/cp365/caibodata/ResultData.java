package com.sylevo.cp365.caibodata;

/**
 * An answer with only a code and a message (also how ErrorAction reads a body it could not parse).
 */
public class ResultData extends BaseData {
}
