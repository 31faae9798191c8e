package model;

/**
 * One business card as cards.db.BusinessCardDbHelper stores it: each item's text, its link and,
 * for the logo and the profile photo, the image path.
 */
public class CardData {
    public String id;
    public String fullName;
    public String fullNameLink;
    public String email;
    public String emailLink;
    public String contactNumber;
    public String contactNumberLink;
    public String designation;
    public String designationLink;
    public String companyName;
    public String companyNameLink;
    public String tagLine;
    public String tagLineLink;
    public String address;
    public String addressLink;
    public String website;
    public String websiteLink;
    public String logoPhotoPath;
    public String logoPhotoPathLink;
    public String profilePhotoPath;
    public String profilePhotoPathLink;
}
