/*
 * Pairs a list of PreheatModle rows with the int totalPage, which is 0 when not supplied. getRows
 * returns the stored list itself.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.PreheatModle;

import java.util.List;

public class PreheatListResponse
{
	private List<PreheatModle> Rows;
	private int  totalPage;

	public PreheatListResponse(List<PreheatModle> rows, int totalPage) {
		Rows = rows;
		this.totalPage = totalPage;
	}

	public List<PreheatModle> getRows() {
		return Rows;
	}

	public void setRows(List<PreheatModle> rows) {
		Rows = rows;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}
}
