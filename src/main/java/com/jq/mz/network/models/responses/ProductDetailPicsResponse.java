/*
 * Holds two independent lists: productDetailPics as strings and productVideos as VideoModel
 * objects. With no declared constructor, each stays null until its setter runs.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.VideoModel;

import java.util.List;

public class ProductDetailPicsResponse {
	private List<String> productDetailPics;
	private List<VideoModel> productVideos;

	public List<VideoModel> getProductVideos() {
		return productVideos;
	}

	public void setProductVideos(List<VideoModel> productVideos) {
		this.productVideos = productVideos;
	}

	public List<String> getProductDetailPics() {
		return productDetailPics;
	}

	public void setProductDetailPics(List<String> productDetailPics) {
		this.productDetailPics = productDetailPics;
	}
}
