/*
 * Pairs a poster picture string with a benefit-point text. Both are stored as given, with no
 * defaults. There is no no-argument constructor, so both values are supplied when the object is
 * created.
 */
package com.jq.mz.models;

public class TrailerToppicModel {
    private String posterPic;
    private String benefitPoint;

    public TrailerToppicModel(String posterPic, String benefitPoint) {
        this.posterPic = posterPic;
        this.benefitPoint = benefitPoint;
    }

    public String getPosterPic() {
        return posterPic;
    }

    public void setPosterPic(String posterPic) {
        this.posterPic = posterPic;
    }

    public String getBenefitPoint() {
        return benefitPoint;
    }

    public void setBenefitPoint(String benefitPoint) {
        this.benefitPoint = benefitPoint;
    }
}
