/*
 * Wraps one PayOrderInfoModel in the field Rows. As a Serializable class, it serializes only when
 * a non-null Rows is serializable too.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.PayOrderInfoModel;

import java.io.Serializable;

public class PayOrderInfoResponse implements Serializable
{
	private PayOrderInfoModel Rows;

	public PayOrderInfoResponse(PayOrderInfoModel rows) {
		super();
		Rows = rows;
	}

	public PayOrderInfoModel getRows() {
		return Rows;
	}

	public void setRows(PayOrderInfoModel rows) {
		Rows = rows;
	}
	
}
