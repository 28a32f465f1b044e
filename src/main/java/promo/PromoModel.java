package promo;

/**
 * One promoted event of the event list: its title and image URL as the list response gives them.
 */
public class PromoModel {
    public String itemDestinationName;
    public String itemDestinationImage;
}
