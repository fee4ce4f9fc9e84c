/*
 * Plain record of public fields, all strings except the long t_s.
 */
package vv.irlib.Bean;

/**
 * 发送红外码的消息
 */
public class SendMatchBean {
	public String msg;
	public long t_s;
	public String dev_id;
	public String ir_addr;
	public String data;
	public String k;
}
