/*
 * Holds one message's text, given to the constructor or setSms and read back through getSms.
 */
package com.obnero.Model;

public class ViewModel {
    String sms;

    public ViewModel(){}

    public ViewModel(String sms){
        this.sms = sms;
    }

    public String getSms(){

        return sms;
    }

    public void setSms(String sms){

        this.sms = sms;
    }
}
