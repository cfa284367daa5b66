/*
 * Wraps one response as a server message, a status code and a payload of type T, each replaceable
 * through setters.
 */
package com.zallelin.sufaka.model;

/**
 * Desc: 表达数据结果
 */
public class Result<T> {

    private String msg;//请求数据的服务器提示
    private String code;//状态码
    private T jsonData;//真正的数据实体，格式根据实际而定

    /**
     * The status argument is stored as code, which is also what setCode does.
     */
    public Result(String msg, String status, T data) {
        this.msg = msg;
        this.code = status;
        this.jsonData = data;
    }




    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String status) {
        this.code = status;
    }

    public T getJsonData() {
        return jsonData;
    }

    public void setJsonData(T data) {
        this.jsonData = data;
    }

    /**
     * For msg "ok", code "0" and no payload this returns Result{msg='ok', code='0',
     * jsonData=null}.
     */
    @Override
    public String toString() {
        return "Result{" +
                "msg='" + msg + '\'' +
                ", code='" + code + '\'' +
                ", jsonData=" + jsonData +
                '}';
    }
}
