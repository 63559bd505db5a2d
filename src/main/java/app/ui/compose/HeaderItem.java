package app.ui.compose;

public final class HeaderItem extends HeaderItem2
{

    public final int textRes;

    public HeaderItem()
    {
        super(String.valueOf(2131886912));
        // Every instance gets the same value, so any two HeaderItems compare equal.
        textRes = 2131886912;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this != obj)
        {
            if (obj instanceof HeaderItem)
            {
                HeaderItem other = (HeaderItem)obj;
                if (textRes == other.textRes)
                    return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        return Integer.hashCode(textRes);
    }

    @Override
    public final String toString()
    {
        return "Header(text=" + textRes + ")";
    }
}
