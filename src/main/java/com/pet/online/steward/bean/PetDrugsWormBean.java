/*
 * Aggregates an immune name and a worm name as text, plus six lists of other beans for worm types,
 * points, vaccines, diseases, procedures and problems. Fields and accessors are interleaved rather
 * than grouped. Each list is stored and returned as the same reference the caller passed. Default
 * serialization writes every list together with its elements, so each element type must also be
 * Serializable for an instance to be written out.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 *     desc  :宠物驱虫 驯化问题
 * </pre>
 */

public class PetDrugsWormBean implements Serializable {
    private static final long serialVersionUID = -1299385170534051883L;

    private String immuneName;
    private String wormName;
    /**
     * Each element is a DietFoodTypeBean, whose own wormType field defaults to "1" until it is
     * set.
     */
    private List<DietFoodTypeBean> wormType;
    private List<PetPointsListBaen> pointsList;

    public List<PetVaccineListBean> getVaccineList() {
        return vaccineList;
    }

        public void setImmuneName(String immuneName) {
        this.immuneName = immuneName;
    }
    /**
     * Declared after the getter and setter that use it; where a field appears in the source has no
     * effect on the accessors or on serialization.
     */
    private List<PetVaccineListBean> vaccineList;



    private List<PetWormDiseasesListBean> diseasesList;
    private List<PetProcedureListBean> procedureList;


    private List<PetProblemListBean> problemList;



    public String getImmuneName() {
        return immuneName;
    }
    public List<PetWormDiseasesListBean> getDiseasesList() {
        return diseasesList;
    }

    public List<PetPointsListBaen> getPointsList() {
        return pointsList;
    }

    public List<PetProblemListBean> getProblemList() {
        return problemList;
    }

    public List<PetProcedureListBean> getProcedureList() {
        return procedureList;
    }

    public String getWormName() {
        return wormName;
    }

    public List<DietFoodTypeBean> getWormType() {
        return wormType;
    }

    public void setDiseasesList(List<PetWormDiseasesListBean> diseasesList) {
        this.diseasesList = diseasesList;
    }

    public void setPointsList(List<PetPointsListBaen> pointsList) {
        this.pointsList = pointsList;
    }

    public void setProblemList(List<PetProblemListBean> problemList) {
        this.problemList = problemList;
    }

    public void setProcedureList(List<PetProcedureListBean> procedureList) {
        this.procedureList = procedureList;
    }

    public void setVaccineList(List<PetVaccineListBean> vaccineList) {
        this.vaccineList = vaccineList;
    }

    public void setWormName(String wormName) {
        this.wormName = wormName;
    }

    public void setWormType(List<DietFoodTypeBean> wormType) {
        this.wormType = wormType;
    }

    @Override
    public String toString() {
        return "PetDrugsWormBean{" +
                "wormName='" + wormName + '\'' +
                ", wormType=" + wormType +
                ", pointsList=" + pointsList +
                ", vaccineList=" + vaccineList +
                ", diseasesList=" + diseasesList +
                ", procedureList=" + procedureList +
                ", problemList=" + problemList +
                '}';
    }


}
